// Stand-in for Forge 28 (net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(PacketBuffer buffer);

    void readSpawnData(PacketBuffer additionalData);
}
