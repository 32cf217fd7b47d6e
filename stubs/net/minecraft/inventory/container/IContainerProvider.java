// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.IContainerProvider): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

public interface IContainerProvider {
    Container createMenu(int windowId, net.minecraft.entity.player.PlayerInventory playerInventory, net.minecraft.entity.player.PlayerEntity player);
}
