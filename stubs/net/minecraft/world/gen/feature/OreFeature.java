// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.feature.OreFeature): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.Random;
import java.util.function.Function;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;

public class OreFeature extends Feature<OreFeatureConfig> {
    public OreFeature(Function<Dynamic<?>, ? extends OreFeatureConfig> factory) { super(factory); }
    /**
     * Unlike Minecraft's blob shape, this walks size random unit steps from pos, so a vein is a
     * thin trail.
     */
    public boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, OreFeatureConfig config) {
        boolean placed = false;
        for (int i = 0; i < config.field_202442_b; i++) {
            BlockPos p = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
            if (config.field_202441_a.func_214738_b().test(world.func_180495_p(p))) { world.func_180501_a(p, config.field_202443_c, 2); placed = true; }
            pos = p;
        }
        return placed;
    }
}
