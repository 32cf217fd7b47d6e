/*
 * Places an altar block at pos, records it under its registry name through addRuneAltar, and
 * surrounds it with altar stone on a 9 by 9 grid of columns. Each column's base comes from the
 * OCEAN_FLOOR_WG heightmap, so the pieces follow the terrain instead of pos's height.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.addRuneAltar
import java.util.Random
import kotlin.math.abs
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.Heightmap
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig

class RuneAltarFeature(private val altarBlock: BlockState) : Feature<NoFeatureConfig>({ NoFeatureConfig.func_214639_a(it) }) {
    override fun func_212245_a(worldIn: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        // A block without a registry name yields false before anything is placed.
        val altarName = altarBlock.block.registryName ?: return false
        worldIn.func_180501_a(pos, altarBlock,2)
        worldIn.addRuneAltar(altarName.toString(), pos)


        val altarStone = ItemLibrary.block_rune_altar_stone.func_176223_P()
        for (x in -4..4) {
            for (z in -4..4) {
                // The top is looked up separately for each of the 81 columns.
                val top = worldIn.func_205770_a(Heightmap.Type.OCEAN_FLOOR_WG, pos.func_177982_a(x, 0, z))

                // Corner columns, where x and z are both ±4, enter both branches. buildArch
                // ignores target ±4, so the corners stay empty.
                if (x == -4 || x == 4) {
                    buildArch(z, worldIn, altarStone, top)
                }

                if (z == -4 || z == 4) {
                    buildArch(x, worldIn, altarStone, top)
                }

                // Short pillars at the four inner corners
                if (abs(x) == 3) {
                    if (abs(z) == 3) {
                        // Each inner-corner pillar is two blocks tall, starting at its own
                        // column's top.
                        for (dy in 0..1) {
                            worldIn.func_180501_a(top.func_177981_b(dy), altarStone, 2)
                        }
                    }
                }
            }
        }

        return true
    }

    // Builds one column of an arch on the border: posts at offsets -1 and 1, a lintel block at 0
    private fun buildArch(target: Int, world: IWorld, altarStone: BlockState, top: BlockPos) {
        // The lintel at top+2 is level with the highest post block (dy 2) when the three columns
        // share a top, leaving an opening two blocks high under it.
        if (target == 0) {
            world.func_180501_a(top.up(2), altarStone,2)
        }

        if (target == -1 || target == 1) {
            for (dy in 0..2) {
                world.func_180501_a(top.func_177981_b(dy), altarStone,2)
            }
        }
    }

}
