// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.OreFeatureConfig): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

public class OreFeatureConfig implements IFeatureConfig {
    public enum FillerBlockType {
        ;
    }
}
