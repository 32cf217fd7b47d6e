// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.Feature): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

public abstract class Feature<FC extends IFeatureConfig> extends net.minecraftforge.registries.ForgeRegistryEntry<Feature<?>> {
}
