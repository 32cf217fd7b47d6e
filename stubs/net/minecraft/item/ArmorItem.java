// Stand-in for Minecraft 1.14.4 (net.minecraft.item.ArmorItem): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public class ArmorItem extends Item {
    private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
    protected final net.minecraft.inventory.EquipmentSlotType field_77881_a;
    protected final int field_77879_b;
    protected final float field_189415_e;
    protected final IArmorMaterial field_200882_e;
    /**
     * Unlike Minecraft, this constructor registers no dispenser behaviour, so a dispenser will not
     * put this armour on a nearby entity.
     */
    public ArmorItem(IArmorMaterial material, net.minecraft.inventory.EquipmentSlotType slot, Item.Properties builder) {
        super(builder.func_200915_b(material.func_200896_a(slot)));
        this.field_200882_e = material; this.field_77881_a = slot;
        this.field_77879_b = material.func_200902_b(slot); this.field_189415_e = material.func_200901_e();
    }
    public net.minecraft.inventory.EquipmentSlotType func_185083_B_() { return field_77881_a; }
    public net.minecraft.inventory.EquipmentSlotType getEquipmentSlot() { return func_185083_B_(); }
    public IArmorMaterial func_200880_d() { return field_200882_e; }
    public int func_200881_e() { return field_77879_b; }
    public float func_200882_e() { return field_189415_e; }
    @Override public int func_77619_b() { return field_200882_e.func_200900_a(); }
    @Override public net.minecraft.inventory.EquipmentSlotType getEquipmentSlot(ItemStack stack) { return field_77881_a; }
}
