// Stand-in for Minecraft 1.14.4 (net.minecraft.world.biome.DefaultBiomeFeatures): a plain replacement holding only what the mod calls.
package net.minecraft.world.biome;

public class DefaultBiomeFeatures {
}
