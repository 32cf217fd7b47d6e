/*
 * Builds a tree of random height 6 to 8: a trunk of height+1 blocks and a full sphere of leaves
 * centred on the trunk top, with its radius taken from the height.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.min
import kotlin.random.asKotlinRandom
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class OakTreeFeature(doBlockNotifyOnPlace: Boolean,
                     wood: WoodItemKit<*>
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood) {

    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(6, 9)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (h in 0..height) {
            val pos1 = pos.up(h)
            trunk(world, pos1)
        }

        // Integer division: height 6 gives 2, heights 7 and 8 give 3.
        val i1 = 4*height/9
        // Caps the radius at 3; 4*height/9 first exceeds 3 at height 9, beyond what getHeight
        // returns.
        val rad = min(i1, 3)
        val rad2 = rad*rad

        for (x in -rad..rad) {
            val x2 = x*x

            for (y in -rad..rad) {
                val y2 = y*y

                for (z in -rad..rad) {
                    // Keeps integer points within rad of the trunk top, spanning height-rad to
                    // height+rad, so the lower half of the sphere wraps the upper trunk.
                    if (x2+y2+z*z <= rad2) {
                        val pos1 = pos.add(x, y+height, z)
                        leaf(world, pos1)
                    }
                }
            }
        }
    }
}
