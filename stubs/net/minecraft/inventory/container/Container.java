// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.Container): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

public abstract class Container {
}
