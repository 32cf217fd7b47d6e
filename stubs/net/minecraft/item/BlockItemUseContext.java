// Stand-in for Minecraft 1.14.4 (net.minecraft.item.BlockItemUseContext): a plain replacement holding only what the mod calls.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos offsetPos;
    protected boolean field_196011_f = true;
    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.field_221536_e);
        this.offsetPos = context.func_195995_a().func_177972_a(context.func_196000_l());
        this.field_196011_f = replaceable(context.func_195991_k().func_180495_p(context.func_195995_a()));
    }
    public BlockPos func_195995_a() { return field_196011_f ? super.func_195995_a() : offsetPos; }
    public boolean func_196011_b() { return field_196011_f || replaceable(func_195991_k().func_180495_p(func_195995_a())); }
    /**
     * Only air or that one material counts as replaceable, unlike Minecraft, where the block state
     * decides, so tall grass is replaced.
     */
    private static boolean replaceable(net.minecraft.block.BlockState s) { return s.func_196958_f() || s.func_185904_a() == net.minecraft.block.material.Material.field_151586_h; }
    public boolean func_196012_c() { return field_196011_f; }
    public Direction func_196010_d() { return Direction.func_176733_a(func_195999_j() == null ? 0 : func_195999_j().field_70177_z); }
}
