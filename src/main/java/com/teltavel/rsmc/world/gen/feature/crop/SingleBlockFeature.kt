/*
 * Places one fixed block state at a generation position, but only when the ground beneath passes
 * the canSustainPlant check. The world-generation entry point runs that check and reports success,
 * then hands off to generate. Generate can also be called on its own through BlockGenerator, and
 * then no ground check runs.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.canSustainPlant
import com.mojang.datafixers.Dynamic
import java.util.Random
import java.util.function.Function
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig
import net.minecraftforge.common.IPlantable

class SingleBlockFeature(private val state: BlockState) : Feature<NoFeatureConfig>(Function<Dynamic<*>, NoFeatureConfig> { NoFeatureConfig.func_214639_a(it) }), BlockGenerator {

    override fun func_212245_a(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        if (!canSustainPlant(world, pos.down(), Blocks.field_196674_t as IPlantable, 1)) return false
        generate(world, rand, pos)
        return true
    }

    override fun generate(world: IWorld, rand: Random, pos: BlockPos) {
        // The state is written straight into the world with no air check, so whatever was at pos
        // is replaced.
        world.func_180501_a(pos, state, 2)
    }
}
