// Stand-in for Forge 28 (net.minecraftforge.registries.IForgeRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
}
