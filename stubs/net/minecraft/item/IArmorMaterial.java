// Stand-in for Minecraft 1.14.4 (net.minecraft.item.IArmorMaterial): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public interface IArmorMaterial {
    int func_200896_a(net.minecraft.inventory.EquipmentSlotType slot);
    int func_200902_b(net.minecraft.inventory.EquipmentSlotType slot);
    int func_200900_a();
    net.minecraft.util.SoundEvent func_200899_b();
    String func_200897_d();
    float func_200901_e();
    default String getName() { return func_200897_d(); }
    default int getDurability(net.minecraft.inventory.EquipmentSlotType slot) { return func_200896_a(slot); }
    default int getDamageReductionAmount(net.minecraft.inventory.EquipmentSlotType slot) { return func_200902_b(slot); }
    default int getEnchantability() { return func_200900_a(); }
    default float getToughness() { return func_200901_e(); }
}
