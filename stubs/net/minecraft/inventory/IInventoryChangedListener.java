// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.IInventoryChangedListener): a plain replacement holding only what the mod calls.
package net.minecraft.inventory;

public interface IInventoryChangedListener {
    void func_76316_a(IInventory inv);
}
