// Stand-in for Minecraft 1.14.4 (net.minecraft.world.biome.DefaultBiomeFeatures): a plain replacement holding only what the mod calls.
package net.minecraft.world.biome;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;

public class DefaultBiomeFeatures {
    public static void func_222326_g(Biome biome) {
        for (Block b : new Block[] { Blocks.field_150346_d, Blocks.field_196650_c, Blocks.field_196654_e, Blocks.field_196656_g })
            biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES, Biome.func_222280_a(Feature.field_202290_aj, new OreFeatureConfig(OreFeatureConfig.FillerBlockType.NATURAL_STONE, b.func_176223_P(), 33), Placement.field_215028_n, new CountRangeConfig(10, 0, 0, 80)));
    }
}
