// Stand-in for Minecraft 1.14.4 (net.minecraft.item.BlockItem): a plain replacement holding only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Item.Properties builder) { super(builder); this.block = block; Block.BLOCK_TO_ITEM.put(block, this); }
    public Block func_179223_d() { return block; }
    public Block getBlock() { return func_179223_d(); }
    @Override public ActionResultType func_195939_a(ItemUseContext context) { return func_195942_a(new BlockItemUseContext(context)); }
    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b()) return ActionResultType.FAIL;
        BlockState state = block.func_196258_a(context);
        // Unlike Minecraft, only the state's own position rule is checked, so an entity standing
        // in the space does not block placement.
        if (state == null || !state.func_196955_c(context.func_195991_k(), context.func_195995_a())) return ActionResultType.FAIL;
        if (!context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11)) return ActionResultType.FAIL;
        ItemStack stack = context.func_195996_i();
        // No place sound plays, unlike Minecraft.
        block.func_180633_a(context.func_195991_k(), context.func_195995_a(), state, context.func_195999_j(), stack);
        if (context.func_195999_j() == null || !context.func_195999_j().field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        return ActionResultType.SUCCESS;
    }
    @Override public String func_77658_a() { return block.func_149739_a(); }
    @Override public void func_150895_a(ItemGroup group, net.minecraft.util.NonNullList<ItemStack> items) { if (func_194125_a(group)) items.add(new ItemStack(this)); }
}
