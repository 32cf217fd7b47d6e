// Stand-in for Minecraft 1.14.4 (net.minecraft.client.gui.IHasContainer): a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

public interface IHasContainer<T extends net.minecraft.inventory.container.Container> {
    T func_212873_a_();
}
