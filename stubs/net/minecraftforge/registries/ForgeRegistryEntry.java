// Stand-in for Forge 28 (net.minecraftforge.registries.ForgeRegistryEntry): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
}
