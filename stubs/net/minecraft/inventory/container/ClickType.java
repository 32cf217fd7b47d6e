// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.ClickType): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL;
}
