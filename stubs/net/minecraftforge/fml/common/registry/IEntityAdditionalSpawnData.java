// Stand-in for Forge 28 (net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.common.registry;

public interface IEntityAdditionalSpawnData {
}
