// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.Slot): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

public class Slot {
}
