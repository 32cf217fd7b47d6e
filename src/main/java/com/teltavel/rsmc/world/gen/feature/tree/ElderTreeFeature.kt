/*
 * Builds a tall tree of random height 9 to 14: a trunk of height+1 blocks crowned by a hemisphere
 * of leaves of radius 3 centred on the trunk top.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class ElderTreeFeature(notify: Boolean,
                       wood: WoodItemKit<*>
) : RSMCTreeFeature(notify, wood) {
    /**
     * Upper bound is exclusive, giving heights 9 through 14.
     */
    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(9, 15)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        val min = 0
        val max = height

        for (h in min..max) {
            val pos1 = pos.up(h)
            trunk(world, pos1)
        }

        val rad = 3
        val rad2 = rad*rad

        for (x in -rad..rad) {
            val x2 = x*x
            for (z in -rad..rad) {
                val z2 = z*z
                // Only y 0 to rad is walked, so the sphere test keeps the upper half; y 0 is the
                // widest layer, reaching 3 along the axes and (2, 2) on the diagonals since 4+4 ≤
                // 9, while y 3 keeps only the centre.
                for (y in 0..rad) {
                    if (x2+y*y+z2 <= rad2) {
                        val pos1 = pos.add(x, y+height, z)
                        leaf(world, pos1)
                    }
                }
            }
        }
    }

}
