// Stand-in for Forge 28 (net.minecraftforge.items.SlotItemHandler): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

public class SlotItemHandler extends net.minecraft.inventory.container.Slot {
}
