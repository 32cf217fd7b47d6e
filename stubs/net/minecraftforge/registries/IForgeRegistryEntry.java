// Stand-in for Forge 28 (net.minecraftforge.registries.IForgeRegistryEntry): a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();
}
