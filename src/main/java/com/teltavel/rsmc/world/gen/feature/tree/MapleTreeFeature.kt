/*
 * Builds a tree of random height 6 to 11 whose crown is three stacked discs that widen going down,
 * each two layers thick, over a trunk that stops one block below height.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class MapleTreeFeature(doBlockNotifyOnPlace: Boolean,
                       wood: WoodItemKit<*>
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood) {

    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(6, 12)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // Exclusive range, so the trunk spans y 0 to height-1.
        for (h in 0 until height) {
            val pos1 = pos.up(h)
            trunk(world, pos1)
        }

        for (rad in 1..3) {
            // Tiers start at height+2, height and height-2; with height 8 the discs sit at y 10-9,
            // 8-7 and 6-5, so the two lower tiers wrap the trunk.
            val yOff = height+2 - (2*(rad-1))
            val rad2 = rad*rad
            for (x in -rad..rad) {
                val x2 = x*x
                for (z in -rad .. rad) {
                    val z2 = z*z
                    for (y in 0..1) {
                        // Disc test in x and z only: radius 1 gives 5 cells, 2 gives 13 and 3
                        // gives 29, repeated for both y layers.
                        if (x2+z2 <= rad2) {
                            val pos1 = pos.add(x, yOff-y, z)
                            leaf(world, pos1)
                        }
                    }
                }
            }
        }
    }
}
