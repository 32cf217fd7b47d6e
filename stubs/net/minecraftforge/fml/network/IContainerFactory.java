// Stand-in for Forge 28 (net.minecraftforge.fml.network.IContainerFactory): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

public interface IContainerFactory<T extends net.minecraft.inventory.container.Container> extends net.minecraft.inventory.container.ContainerType.IFactory<T> {
}
