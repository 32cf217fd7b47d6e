// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.ContainerType): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;

public class ContainerType<T extends Container> extends net.minecraftforge.registries.ForgeRegistryEntry<ContainerType<?>> {
    private final IFactory<T> factory;
    public ContainerType(IFactory<T> factory) { this.factory = factory; }
    public T func_221506_a(int windowId, PlayerInventory player) { return factory.create(windowId, player); }
    public T create(int windowId, PlayerInventory player, net.minecraft.network.PacketBuffer extraData) {
        if (factory instanceof net.minecraftforge.fml.network.IContainerFactory) return ((net.minecraftforge.fml.network.IContainerFactory<T>) factory).create(windowId, player, extraData);
        return factory.create(windowId, player);
    }
    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory player);
    }
}
