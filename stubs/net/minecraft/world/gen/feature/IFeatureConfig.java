// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.IFeatureConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
    NoFeatureConfig field_202429_e = new NoFeatureConfig();
    NoFeatureConfig NO_FEATURE_CONFIG = field_202429_e;
}
