// Stand-in for Forge 28 (net.minecraftforge.registries.IForgeRegistryEntry): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
}
