/*
 * Grows a cone of essence ore at pos, but only when the dimension check passes and the block below
 * pos has solid material. If either check fails, it returns false with nothing placed. Below each
 * ore column, blocks are filled downward until solid ground is met.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary
import java.util.Random
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig

object RuneEssenceFeature : Feature<NoFeatureConfig>({ NoFeatureConfig.func_214639_a(it) }) {
    override fun func_212245_a(worldIn: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        val dimension = worldIn.dimension
        if (!dimension.func_76569_d()) return false

        val state = worldIn.func_180495_p(pos.down())
        val material = state.material
        if (!material.func_76220_a()) return false

        // r ranges 4..9, and h ranges r+4..r+6, so 8..15. For example, draws of 2 and 1 give r=6
        // and h=11.
        val r = rand.nextInt(6) + 5 - 1
        val h = r + rand.nextInt(3) + 5 - 1

        val ore = ItemLibrary.block_ore_essence.func_176223_P()

        // Cone-shaped mound that narrows with height
        for (x in -r..r) {
            val x2 = x * x
            for (z in -r..r) {
                val x2z2 = x2 + z * z
                for (y in 0..h) {
                    // The radius shrinks as y rises. With h=11, y=0 allows x²+z²<11 (up to |x|=3),
                    // y=10 allows only the centre, and y=11 places nothing.
                    if (x2z2 < h - y) {
                        worldIn.func_180501_a(pos.add(x, y, z), ore,2)

                        // Fill any gap below the mound down to solid ground
                        var pos2: BlockPos = pos.add(x, -1, z)
                        while (!worldIn.func_180495_p(pos2).material.func_76220_a()) {
                            worldIn.func_180501_a(pos2, ore,2)
                            pos2 = pos2.down()
                        }
                    }
                }
            }
        }

        return true
    }
}
