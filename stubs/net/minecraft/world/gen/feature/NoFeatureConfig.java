// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.NoFeatureConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

public class NoFeatureConfig implements IFeatureConfig {
}
