// Stand-in for Minecraft 1.14.4 (net.minecraft.item.ItemStack): a plain replacement holding only what the mod calls.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    public static final ItemStack EMPTY = field_190927_a;
    private final Item item;
    private int count;
    private CompoundNBT tag;
    private boolean emptyCacheFlag;
    private ICapabilityProvider capabilities;
    private CompoundNBT capNBT;

    public ItemStack(IItemProvider item) { this(item, 1); }
    public ItemStack(IItemProvider item, int count) { this(item, count, null); }
    /**
     * Unlike Minecraft, a damageable item gets no Damage tag written at creation, so a new stack's
     * tag stays null where Minecraft's holds a damage of 0.
     */
    public ItemStack(IItemProvider item, int count, CompoundNBT capNBT) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
        this.capNBT = capNBT;
        updateEmptyState();
        forgeInit();
    }
    private ItemStack(CompoundNBT nbt) {
        Item i = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        this.item = i;
        this.count = nbt.func_74771_c("Count");
        if (nbt.func_150297_b("tag", 10)) this.tag = nbt.func_74775_l("tag");
        this.capNBT = nbt.func_150297_b("ForgeCaps", 10) ? nbt.func_74775_l("ForgeCaps") : null;
        updateEmptyState();
        forgeInit();
    }
    private void forgeInit() {
        if (item == null) return;
        capabilities = item.initCapabilities(this, capNBT);
        if (capNBT != null && capabilities instanceof ICapabilitySerializable) deserializeCaps(capNBT);
    }
    @SuppressWarnings("unchecked")
    private void deserializeCaps(CompoundNBT nbt) { ((ICapabilitySerializable<INBT>) capabilities).deserializeNBT(nbt.func_150297_b("Parent", 10) ? nbt.func_74775_l("Parent") : nbt); }
    private CompoundNBT serializeCaps() {
        if (!(capabilities instanceof ICapabilitySerializable)) return null;
        INBT n = ((ICapabilitySerializable<?>) capabilities).serializeNBT();
        if (n == null) return null;
        CompoundNBT c = new CompoundNBT();
        c.func_218657_a("Parent", n);
        return c;
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return capabilities == null || func_190926_b() ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) { try { return new ItemStack(nbt); } catch (RuntimeException e) { return field_190927_a; } }
    public static ItemStack read(CompoundNBT nbt) { return func_199557_a(nbt); }
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        CompoundNBT caps = serializeCaps();
        if (caps != null && !caps.isEmpty()) nbt.func_218657_a("ForgeCaps", caps);
        return nbt;
    }
    public CompoundNBT write(CompoundNBT nbt) { return func_77955_b(nbt); }
    public CompoundNBT serializeNBT() { return func_77955_b(new CompoundNBT()); }
    public void deserializeNBT(CompoundNBT nbt) { ItemStack s = func_199557_a(nbt); count = s.count; tag = s.tag; updateEmptyState(); }

    private void updateEmptyState() { emptyCacheFlag = func_190926_b(); }
    public boolean func_190926_b() {
        if (this == field_190927_a) return true;
        if (item != null && item != Items.field_190931_a) return count <= 0;
        return true;
    }
    public boolean isEmpty() { return func_190926_b(); }
    public Item func_77973_b() { return emptyCacheFlag || item == null ? Items.field_190931_a : item; }
    public Item getItem() { return func_77973_b(); }
    public int func_190916_E() { return emptyCacheFlag ? 0 : count; }
    public int getCount() { return func_190916_E(); }
    public void func_190920_e(int c) { count = c; updateEmptyState(); }
    public void setCount(int c) { func_190920_e(c); }
    public void func_190917_f(int n) { func_190920_e(count + n); }
    public void grow(int n) { func_190917_f(n); }
    public void func_190918_g(int n) { func_190917_f(-n); }
    public void shrink(int n) { func_190918_g(n); }
    public ItemStack func_77979_a(int amount) {
        int i = Math.min(amount, count);
        ItemStack s = func_77946_l();
        s.func_190920_e(i);
        func_190918_g(i);
        return s;
    }
    public ItemStack split(int amount) { return func_77979_a(amount); }
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack s = new ItemStack(func_77973_b(), count, serializeCaps());
        if (tag != null) s.tag = tag.func_74737_b();
        return s;
    }
    public ItemStack copy() { return func_77946_l(); }

    public boolean func_77942_o() { return !emptyCacheFlag && tag != null && !tag.isEmpty(); }
    public boolean hasTag() { return func_77942_o(); }
    public CompoundNBT func_77978_p() { return tag; }
    public CompoundNBT getTag() { return func_77978_p(); }
    public void func_77982_d(CompoundNBT nbt) {
        tag = nbt;
        if (func_77984_f()) func_196085_b(func_77952_i());
    }
    public void setTag(CompoundNBT nbt) { func_77982_d(nbt); }
    public CompoundNBT func_196082_o() { if (tag == null) tag = new CompoundNBT(); return tag; }
    public CompoundNBT getOrCreateTag() { return func_196082_o(); }
    public CompoundNBT func_179543_a(String key) { return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null; }
    public CompoundNBT func_190925_c(String key) {
        if (tag != null && tag.func_150297_b(key, 10)) return tag.func_74775_l(key);
        CompoundNBT c = new CompoundNBT();
        func_77983_a(key, c);
        return c;
    }
    public void func_196083_e(String key) { if (tag != null && tag.func_74764_b(key)) { tag.func_82580_o(key); if (tag.isEmpty()) tag = null; } }
    public void func_77983_a(String key, INBT value) { func_196082_o().func_218657_a(key, value); }

    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
    public int getMaxStackSize() { return func_77976_d(); }
    public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }
    /**
     * The Unbreakable tag is ignored, so such a stack still counts as damageable and wears out,
     * unlike Minecraft.
     */
    public boolean func_77984_f() { return !emptyCacheFlag && func_77973_b().getMaxDamage(this) > 0; }
    public boolean isDamageable() { return func_77984_f(); }
    public boolean func_77951_h() { return func_77984_f() && func_77973_b().isDamaged(this); }
    public boolean isDamaged() { return func_77951_h(); }
    public int func_77952_i() { return func_77973_b().getDamage(this); }
    public int getDamage() { return func_77952_i(); }
    public void func_196085_b(int damage) { func_77973_b().setDamage(this, damage); }
    public void setDamage(int damage) { func_196085_b(damage); }
    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
    public int getMaxDamage() { return func_77958_k(); }
    /**
     * Unbreaking is not applied, and an amount of zero or less returns false with no change,
     * unlike Minecraft, which still adds a negative amount.
     */
    public boolean func_96631_a(int amount, Random rand, net.minecraft.entity.player.ServerPlayerEntity player) {
        if (!func_77984_f() || amount <= 0) return false;
        int d = func_77952_i() + amount;
        func_196085_b(d);
        return d >= func_77958_k();
    }
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, java.util.function.Consumer<T> onBroken) {
        // Unlike Minecraft, damage applies on the client world too, and no broken-item statistic
        // is recorded.
        if (entity == null || !func_77984_f()) return;
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        amount = func_77973_b().damageItem(this, amount, entity, onBroken);
        if (func_96631_a(amount, entity.func_70681_au(), null)) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }
    public <T extends LivingEntity> void damageItem(int amount, T entity, java.util.function.Consumer<T> onBroken) { func_222118_a(amount, entity, onBroken); }

    /**
     * Capabilities are not compared here, unlike Forge, where stacks with incompatible
     * capabilities are not equal.
     */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.tag == null && b.tag != null) return false;
        return a.tag == null || a.tag.equals(b.tag);
    }
    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) { return func_77970_a(a, b); }
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.isItemStackEqual(b);
    }
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) { return func_77989_b(a, b); }
    private boolean isItemStackEqual(ItemStack o) {
        if (count != o.count || func_77973_b() != o.func_77973_b()) return false;
        return func_77970_a(this, o);
    }
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }
    public static boolean areItemsEqual(ItemStack a, ItemStack b) { return func_179545_c(a, b); }
    public static boolean func_195929_a(ItemStack a, ItemStack b) { return func_179545_c(a, b) && func_77970_a(a, b); }
    public static boolean areItemsAndTagsEqual(ItemStack a, ItemStack b) { return func_195929_a(a, b); }
    public static boolean func_185132_d(ItemStack a, ItemStack b) { if (a == b) return true; return !a.func_190926_b() && !b.func_190926_b() && a.func_185136_b(b); }
    public boolean func_77969_a(ItemStack o) {
        return !o.func_190926_b() && func_77973_b() == o.func_77973_b();
    }
    public boolean func_185136_b(ItemStack o) { return func_77969_a(o); }

    public String func_77977_a() { return func_77973_b().func_77667_c(this); }
    public String getTranslationKey() { return func_77977_a(); }
    public ITextComponent func_200301_q() {
        CompoundNBT display = func_179543_a("display");
        // The Name string is used as plain text, unlike Minecraft, which stores it as JSON text
        // and parses it.
        if (display != null && display.func_150297_b("Name", 8)) return new StringTextComponent(display.func_74779_i("Name"));
        return func_77973_b().func_200295_i(this);
    }
    public ITextComponent getDisplayName() { return func_200301_q(); }
    public ItemStack func_200302_a(ITextComponent name) {
        CompoundNBT display = func_190925_c("display");
        // Plain text is written, not JSON as in Minecraft, and any styling on the component is
        // lost.
        if (name != null) display.func_74778_a("Name", name.getString()); else display.func_82580_o("Name");
        return this;
    }
    public ItemStack setDisplayName(ITextComponent name) { return func_200302_a(name); }
    public boolean func_82837_s() { CompoundNBT d = func_179543_a("display"); return d != null && d.func_150297_b("Name", 8); }
    /**
     * Unlike Minecraft, no square brackets, italics, rarity colour or hover text are added; this
     * is just the display name.
     */
    public ITextComponent func_151000_E() { return func_200301_q(); }
    public List<ITextComponent> func_82840_a(PlayerEntity player, net.minecraft.client.util.ITooltipFlag flag) {
        List<ITextComponent> list = new ArrayList<>();
        // Only the name and the item's own lines are added before the event, unlike Minecraft,
        // which also lists enchantments, lore and attribute modifiers.
        list.add(func_200301_q());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, list, flag);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, list, flag));
        return list;
    }
    public List<ITextComponent> getTooltip(PlayerEntity player, net.minecraft.client.util.ITooltipFlag flag) { return func_82840_a(player, flag); }

    public boolean func_77962_s() { return func_77973_b().func_77636_d(this); }
    public boolean hasEffect() { return func_77962_s(); }
    public boolean func_77948_v() { return tag != null && tag.func_150297_b("Enchantments", 9) && !tag.func_150295_c("Enchantments", 10).isEmpty(); }
    public boolean isEnchanted() { return func_77948_v(); }
    public ListNBT func_77986_q() { return tag != null ? tag.func_150295_c("Enchantments", 10) : new ListNBT(); }
    public ListNBT getEnchantmentTagList() { return func_77986_q(); }
    public void func_77966_a(Enchantment ench, int level) {
        CompoundNBT t = func_196082_o();
        if (!t.func_150297_b("Enchantments", 9)) t.func_218657_a("Enchantments", new ListNBT());
        ListNBT list = t.func_150295_c("Enchantments", 10);
        CompoundNBT e = new CompoundNBT();
        ResourceLocation id = ench.getRegistryName();
        e.func_74778_a("id", String.valueOf(id));
        // The level is kept as a short, so 200 stays 200, while Minecraft first casts it to a byte
        // and stores -56.
        e.func_74777_a("lvl", (short) level);
        list.add(e);
    }
    public void addEnchantment(Enchantment ench, int level) { func_77966_a(ench, level); }
    public boolean func_77956_u() { return func_77973_b().func_77616_k(this) && !func_77948_v(); }
    public boolean isEnchantable() { return func_77956_u(); }

    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) { return func_77973_b().func_77659_a(world, player, hand); }
    /**
     * The call goes straight to the item, unlike Minecraft, which first refuses the use in
     * adventure mode unless the stack may be placed on the target block.
     */
    public ActionResultType func_196084_a(ItemUseContext context) { return func_77973_b().func_195939_a(context); }
    public ActionResultType onItemUse(ItemUseContext context) { return func_196084_a(context); }
    public ActionResultType onItemUseFirst(ItemUseContext context) { return func_77973_b().onItemUseFirst(this, context); }
    public boolean doesSneakBypassUse(net.minecraft.world.IWorldReader world, net.minecraft.util.math.BlockPos pos, PlayerEntity player) { return func_190926_b() || func_77973_b().doesSneakBypassUse(this, world, pos, player); }
    public ItemStack func_77950_b(World world, LivingEntity entity) { return func_77973_b().func_77654_b(this, world, entity); }
    public ItemStack onItemUseFinish(World world, LivingEntity entity) { return func_77950_b(world, entity); }
    public int func_77988_m() { return func_77973_b().func_77626_a(this); }
    public int getUseDuration() { return func_77988_m(); }
    public UseAction func_77975_n() { return func_77973_b().func_77661_b(this); }
    public UseAction getUseAction() { return func_77975_n(); }
    public void func_77961_a(LivingEntity target, PlayerEntity player) { func_77973_b().func_77644_a(this, target, player); }
    public void hitEntity(LivingEntity target, PlayerEntity player) { func_77961_a(target, player); }
    public void func_179548_a(World world, BlockState state, net.minecraft.util.math.BlockPos pos, PlayerEntity player) { func_77973_b().func_179218_a(this, world, state, pos, player); }
    public float func_150997_a(BlockState state) { return func_77973_b().func_150893_a(this, state); }
    public float getDestroySpeed(BlockState state) { return func_150997_a(state); }

    public EquipmentSlotType getEquipmentSlot() { return func_77973_b().getEquipmentSlot(this); }
    public Set<net.minecraftforge.common.ToolType> getToolTypes() { return func_77973_b().getToolTypes(this); }
    public int getHarvestLevel(net.minecraftforge.common.ToolType tool, PlayerEntity player, BlockState state) { return func_77973_b().getHarvestLevel(this, tool, player, state); }

    @Override public String toString() { return count + " " + func_77973_b(); }
}
