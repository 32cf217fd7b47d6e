// Stand-in for Forge 28 (net.minecraftforge.fml.network.IContainerFactory): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

public interface IContainerFactory<T extends Container> extends net.minecraft.inventory.container.ContainerType.IFactory<T> {
    T create(int windowId, PlayerInventory inv, PacketBuffer data);

    default T create(int windowId, PlayerInventory inv) {
        return create(windowId, inv, null);
    }
}
