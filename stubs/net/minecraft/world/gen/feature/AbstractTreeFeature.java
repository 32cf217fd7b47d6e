// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.AbstractTreeFeature): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

public abstract class AbstractTreeFeature<T extends IFeatureConfig> extends Feature<T> {
}
