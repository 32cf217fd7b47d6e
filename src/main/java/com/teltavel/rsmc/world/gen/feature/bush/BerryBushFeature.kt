/*
 * Builds a small berry bush during world generation: one upright log from the common wood kit, a
 * ring of leaves around it and a plus-shaped leaf cap above. The feature entry point checks the
 * ground below first and only then calls generate, which the BlockGenerator interface also exposes
 * for placing the bush without that check. The constructor supplies the leaf state, so one class
 * serves every leaf type. Leaves go through setIfAir, while the trunk is set directly.
 */
package com.teltavel.rsmc.world.gen.feature.bush

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.canSustainPlant
import com.teltavel.rsmc.world.setIfAir
import com.mojang.datafixers.Dynamic
import java.util.Random
import java.util.function.Function
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.LeavesBlock
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig
import net.minecraftforge.common.IPlantable

class BerryBushFeature(private val leaf: BlockState) :
    Feature<NoFeatureConfig>(Function<Dynamic<*>, NoFeatureConfig> { NoFeatureConfig.func_214639_a(it) }), BlockGenerator {

    // Returns false and places nothing when the soil check below pos fails; true means the bush was
    // generated.
    override fun func_212245_a(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        if (!canSustainPlant(world, pos.down(), Blocks.field_196674_t as IPlantable, 2)) return false
        generate(world, rand, pos)
        return true
    }

    override fun generate(world: IWorld, rand: Random, pos: BlockPos) {
        // The log's default state has its pillar axis set to Y, so the trunk stands upright.
        val trunk = ItemLibrary.kit_wood_common.log.func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.Y)
        // Every leaf gets distance 1, the value for leaves that touch a log.
        val leaves = leaf.func_206870_a(LeavesBlock.field_208494_a, 1)

        world.func_180501_a(pos, trunk, 2)

        // Leaves ring the trunk at its level and form a plus shape on top of it
        for (x in -1..1) for (z in -1..1) {
            // Only the centre cell is skipped, so the trunk level gets 8 leaves around the log.
            if (x != 0 || z != 0) {
                val pos1 = pos.func_177982_a(x, 0, z)
                world.setIfAir(pos1, leaves, 2)
            }
            // The centre row and column give a plus of 5 leaves one block up, with its middle
            // resting on the log.
            if (x == 0 || z == 0) {
                val pos1 = pos.func_177982_a(x, 1, z)
                world.setIfAir(pos1, leaves, 2)
            }
        }
    }
}
