/*
 * Builds a tree of random height 4 to 6 from a wood kit's generation log and leaves: a trunk, two
 * full 3x3 leaf layers just under the top, a plus-shaped cap, an outer ring of four leaves and one
 * tip leaf.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class CommonTreeFeature(doBlockNotifyOnPlace: Boolean,
                        wood: WoodItemKit<*>
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood.log_gen, wood.leaves) {

    /**
     * Kotlin's nextInt excludes the upper bound, so heights are 4, 5 or 6.
     */
    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(4, 7)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // Trunk fills y 0 to height-1; for height 5 that is y 0 to 4.
        for (y in 0 until height) {
            val pos1 = pos.up(y)
            trunk(world, pos1)
        }

        for (x in -1..1) {
            for (z in -1..1) {
                val loc = pos.add(x, height, z)
                if (x * z == 0) {
                    leaf(world, loc)
                    // At x = z = 0 this lands on the trunk at height-2; the other four calls hit
                    // axis cells two blocks out.
                    var pos1 = pos.add(2 * x, height - 2, 2 * z)
                    leaf(world, pos1)
                }

                // Runs for all nine cells, so y height-1 and height-2 get full 3x3 layers, at y 4
                // and 3 for height 5.
                var pos1 = loc.down()
                leaf(world, pos1)
                pos1 = loc.down(2)
                leaf(world, pos1)
            }
        }

        // The tip at height+1 sits above the plus cap.
        val pos1 = pos.up(height + 1)
        leaf(world, pos1)
    }

}
