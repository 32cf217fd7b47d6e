// Stand-in for Minecraft 1.14.4 (net.minecraft.item.Item): a plain replacement holding only what the mod calls.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = Block.BLOCK_TO_ITEM;
    protected static final Random field_77697_d = new Random();
    protected final ItemGroup field_77701_a;
    private final int maxStackSize, maxDamage;
    private final Item containerItem;
    private final Map<ToolType, Integer> toolClasses;
    private String translationKey;

    public Item(Properties p) {
        // Unlike Minecraft, no model property overrides such as damage or cooldown are registered
        // here.
        field_77701_a = p.group; maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; containerItem = p.containerItem; toolClasses = new HashMap<>(p.toolClasses);
    }

    public static Item func_150898_a(Block block) { Item i = Block.BLOCK_TO_ITEM.get(block); return i == null ? Items.field_190931_a : i; }
    public Item func_199767_j() { return this; }
    public Item getItem() { return this; }

    /**
     * Unlike Minecraft, no item starts eating on right click here; every item passes with the held
     * stack.
     */
    public ActionResult<ItemStack> onItemRightClick(World worldIn, PlayerEntity playerIn, Hand handIn) { return new ActionResult<>(ActionResultType.PASS, playerIn.func_184586_b(handIn)); }
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) { return onItemRightClick(worldIn, playerIn, handIn); }
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    public ActionResultType onItemUse(ItemUseContext context) { return func_195939_a(context); }
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) { return ActionResultType.PASS; }
    public boolean doesSneakBypassUse(ItemStack stack, net.minecraft.world.IWorldReader world, net.minecraft.util.math.BlockPos pos, net.minecraft.entity.player.PlayerEntity player) { return false; }
    public ItemStack onItemUseFinish(ItemStack stack, World worldIn, LivingEntity entityLiving) { return stack; }
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) { return onItemUseFinish(stack, worldIn, entityLiving); }
    public int getUseDuration(ItemStack stack) { return 0; }
    public int func_77626_a(ItemStack stack) { return getUseDuration(stack); }
    public UseAction getUseAction(ItemStack stack) { return UseAction.NONE; }
    public UseAction func_77661_b(ItemStack stack) { return getUseAction(stack); }
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) { }
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) { }
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) { return func_77644_a(stack, target, attacker); }
    public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) { return false; }
    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return func_150893_a(stack, state); }
    public boolean func_150897_b(BlockState state) { return false; }
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, net.minecraft.client.util.ITooltipFlag flagIn) { }
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) { if (func_194125_a(group)) items.add(new ItemStack(this)); }
    /**
     * The null test is on the argument, not on the item's own group, so an item with no group
     * still lists under search here, unlike Minecraft.
     */
    public boolean func_194125_a(ItemGroup group) { return group != null && (group == field_77701_a || group == ItemGroup.field_78027_g); }
    public ItemGroup func_77640_w() { return field_77701_a; }
    public ItemGroup getGroup() { return func_77640_w(); }
    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }
    public boolean hasEffect(ItemStack stack) { return func_77636_d(stack); }
    public boolean func_77616_k(ItemStack stack) { return getItemStackLimit(stack) == 1 && func_77645_m(); }
    public boolean isEnchantable(ItemStack stack) { return func_77616_k(stack); }
    public int func_77619_b() { return 0; }
    public int getItemEnchantability() { return func_77619_b(); }
    public int getItemEnchantability(ItemStack stack) { return func_77619_b(); }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public boolean func_77645_m() { return maxDamage > 0; }
    public boolean isDamageable() { return func_77645_m(); }
    public int func_77612_l() { return maxDamage; }
    public int getMaxDamage() { return func_77612_l(); }
    public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
    public int getDamage(ItemStack stack) { return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("Damage"); }
    public void setDamage(ItemStack stack, int damage) { stack.func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }
    public boolean isDamaged(ItemStack stack) { return getDamage(stack) > 0; }
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, java.util.function.Consumer<T> onBroken) { return amount; }
    public int func_77639_j() { return maxStackSize; }
    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
    public Item func_77668_q() { return containerItem; }
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity) { return slotFor(stack) == armorType; }
    public EquipmentSlotType getEquipmentSlot(ItemStack stack) { return null; }
    public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return null; }
    public Set<ToolType> getToolTypes(ItemStack stack) { return toolClasses.keySet(); }
    public int getHarvestLevel(ItemStack stack, ToolType tool, PlayerEntity player, BlockState blockState) { Integer l = toolClasses.get(tool); return l == null ? -1 : l; }
    public boolean func_77651_p() { return false; }
    public String func_77658_a() {
        if (translationKey == null) translationKey = Util.func_200697_a("item", getRegistryName());
        return translationKey;
    }
    public String getTranslationKey() { return func_77658_a(); }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public String getTranslationKey(ItemStack stack) { return func_77667_c(stack); }
    public ITextComponent func_200296_o() { return new TranslationTextComponent(func_77658_a()); }
    public ITextComponent getName() { return func_200296_o(); }
    public ITextComponent func_200295_i(ItemStack stack) { return new TranslationTextComponent(func_77667_c(stack)); }
    public ITextComponent getDisplayName(ItemStack stack) { return func_200295_i(stack); }
    public net.minecraft.client.gui.FontRenderer getFontRenderer(ItemStack stack) { return null; }
    protected static net.minecraft.util.math.RayTraceResult func_219968_a(World worldIn, PlayerEntity player, net.minecraft.util.math.RayTraceContext.FluidMode fluidMode) {
        float pitch = player.field_70125_A, yaw = player.field_70177_z;
        net.minecraft.util.math.Vec3d eye = new net.minecraft.util.math.Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        float f2 = (float) Math.cos(-yaw * 0.017453292F - (float) Math.PI), f3 = (float) Math.sin(-yaw * 0.017453292F - (float) Math.PI);
        float f4 = -(float) Math.cos(-pitch * 0.017453292F), f5 = (float) Math.sin(-pitch * 0.017453292F);
        double reach = 5.0D;
        net.minecraft.util.math.Vec3d end = eye.func_72441_c(f3 * f4 * reach, f5 * reach, f2 * f4 * reach);
        return worldIn.func_217299_a(new net.minecraft.util.math.RayTraceContext(eye, end, net.minecraft.util.math.RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }
    protected static net.minecraft.util.math.RayTraceResult rayTrace(World worldIn, PlayerEntity player, net.minecraft.util.math.RayTraceContext.FluidMode fluidMode) { return func_219968_a(worldIn, player, fluidMode); }
    public ItemStack func_190903_i() { return new ItemStack(this); }
    public ItemStack getDefaultInstance() { return func_190903_i(); }
    @Override public String toString() { ResourceLocation id = getRegistryName(); return id == null ? super.toString() : id.getPath(); }

    /**
     * Unlike Minecraft, carved pumpkins and skulls are not sent to the head slot, nor shields to
     * the off hand; they fall to the main hand here.
     */
    private static EquipmentSlotType slotFor(ItemStack stack) {
        EquipmentSlotType s = stack.func_77973_b().getEquipmentSlot(stack);
        if (s != null) return s;
        Item item = stack.func_77973_b();
        if (item instanceof ArmorItem) return ((ArmorItem) item).func_185083_B_();
        return item == Items.field_185160_cR ? EquipmentSlotType.CHEST : EquipmentSlotType.MAINHAND;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Item containerItem;
        private ItemGroup group;
        private final Map<ToolType, Integer> toolClasses = new HashMap<>();
        public Properties func_200917_a(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size; return this;
        }
        public Properties maxStackSize(int size) { return func_200917_a(size); }
        public Properties func_200915_b(int d) { return maxDamage == 0 ? func_200918_c(d) : this; }
        public Properties func_200918_c(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties maxDamage(int d) { return func_200918_c(d); }
        public Properties func_200919_a(Item item) { containerItem = item; return this; }
        public Properties containerItem(Item item) { return func_200919_a(item); }
        public Properties func_200916_a(ItemGroup g) { group = g; return this; }
        public Properties group(ItemGroup g) { return func_200916_a(g); }
        public Properties addToolType(ToolType type, int level) { toolClasses.put(type, level); return this; }
    }
}
