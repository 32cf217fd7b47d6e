// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.EquipmentSlotType): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, 0, "mainhand"), OFFHAND(Group.HAND, 1, 5, "offhand"),
    FEET(Group.ARMOR, 0, 1, "feet"), LEGS(Group.ARMOR, 1, 2, "legs"), CHEST(Group.ARMOR, 2, 3, "chest"), HEAD(Group.ARMOR, 3, 4, "head");
    private final Group slotType;
    private final int index, slotIndex;
    private final String name;
    EquipmentSlotType(Group slotType, int index, int slotIndex, String name) { this.slotType = slotType; this.index = index; this.slotIndex = slotIndex; this.name = name; }
    public Group func_188453_a() { return slotType; }
    public int func_188454_b() { return index; }
    public int getIndex() { return index; }
    public int func_188452_c() { return slotIndex; }
    public int getSlotIndex() { return slotIndex; }
    public String func_188450_d() { return name; }
    public String getName() { return name; }
    public static EquipmentSlotType func_188451_a(String name) { for (EquipmentSlotType t : values()) if (t.name.equals(name)) return t; throw new IllegalArgumentException("Invalid slot '" + name + "'"); }
    public static EquipmentSlotType fromString(String name) { return func_188451_a(name); }
    public static EquipmentSlotType func_220318_a(Group group, int index) { for (EquipmentSlotType t : values()) if (t.slotType == group && t.index == index) return t; throw new IllegalArgumentException("Invalid slot '" + group + "': " + index); }
    public enum Group { HAND, ARMOR }
}
