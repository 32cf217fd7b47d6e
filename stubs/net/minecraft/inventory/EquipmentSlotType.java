// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.EquipmentSlotType): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    ;
}
