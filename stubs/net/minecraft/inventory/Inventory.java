// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.Inventory): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

public class Inventory implements IInventory {
}
