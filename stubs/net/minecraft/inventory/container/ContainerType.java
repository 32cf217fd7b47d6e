// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.ContainerType): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

public class ContainerType<T extends Container> {
    public interface IFactory<T extends Container> {
    }
}
