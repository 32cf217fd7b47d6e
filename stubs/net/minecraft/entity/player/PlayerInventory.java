// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.player.PlayerInventory): a plain replacement holding only what the mod calls.
package net.minecraft.entity.player;

public class PlayerInventory implements net.minecraft.inventory.IInventory {
}
