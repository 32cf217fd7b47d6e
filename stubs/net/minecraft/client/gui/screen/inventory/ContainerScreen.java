// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.screen.inventory.ContainerScreen): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui.screen.inventory;

public abstract class ContainerScreen<T extends net.minecraft.inventory.container.Container> extends net.minecraft.client.gui.screen.Screen {
}
