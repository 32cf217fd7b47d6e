// Stand-in for Minecraft 1.14.4 (net.minecraft.enchantment.Enchantment): a plain replacement holding only what the mod calls.
package net.minecraft.enchantment;

public abstract class Enchantment extends net.minecraftforge.registries.ForgeRegistryEntry<Enchantment> {
    private static final java.util.List<Enchantment> BY_ID = new java.util.ArrayList<>();
    private final Rarity rarity;
    public final net.minecraft.inventory.EquipmentSlotType[] field_185263_a;
    protected Enchantment(Rarity rarity, net.minecraft.inventory.EquipmentSlotType[] slots) { this.rarity = rarity; this.field_185263_a = slots; BY_ID.add(this); }
    /**
     * IDs follow the order instances were created here, not the enchantment registry.
     */
    public static Enchantment func_185262_c(int id) { return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null; }
    public static Enchantment getEnchantmentByID(int id) { return func_185262_c(id); }
    public static int func_185258_b(Enchantment e) { return BY_ID.indexOf(e); }
    public Rarity func_77324_c() { return rarity; }
    public Rarity getRarity() { return rarity; }
    public int func_77325_b() { return 1; }
    public int func_77319_d() { return 1; }
    /**
     * Always true here; Minecraft accepts only items that the enchantment's type allows.
     */
    public boolean func_92089_a(net.minecraft.item.ItemStack stack) { return true; }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        private final int weight;
        Rarity(int weight) { this.weight = weight; }
        public int func_185270_a() { return weight; }
        public int getWeight() { return weight; }
    }
}
