// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.ConfiguredFeature): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;

public class ConfiguredFeature<FC extends IFeatureConfig> {
    public final Feature<FC> field_222737_a;
    public final FC field_222738_b;
    public final Placement<?> placement;
    public final IPlacementConfig placementConfig;
    public ConfiguredFeature(Feature<FC> feature, FC config) { this(feature, config, null, null); }
    public ConfiguredFeature(Feature<FC> feature, FC config, Placement<?> placement, IPlacementConfig placementConfig) { field_222737_a = feature; field_222738_b = config; this.placement = placement; this.placementConfig = placementConfig; }
    /**
     * In Minecraft placement is applied by a decorated feature; here this object runs the feature
     * once per placement position itself and reports whether any run placed something.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean func_222734_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos) {
        if (placement == null) return field_222737_a.func_212245_a(world, generator, rand, pos, field_222738_b);
        boolean placed = false;
        for (Object p : ((Placement) placement).positions(world, rand, placementConfig, pos)) placed |= field_222737_a.func_212245_a(world, generator, rand, (BlockPos) p, field_222738_b);
        return placed;
    }
}
