/*
 * Builds a willow tree from a straight trunk column of height blocks. A leaf hemisphere of radius
 * 3 is set from two layers below the trunk's top, using the inherited trunk and leaf calls.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

import java.util.Random

import kotlin.random.asKotlinRandom

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class WillowTreeFeature(
    doBlockNotifyOnPlace: Boolean, wood: WoodItemKit<*>,
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood) {
    /**
     * The upper bound is exclusive, so height is 6 or 7.
     */
    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(6, 8)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (y in 0 until height) {
            val pos = pos.func_177981_b(y)
            trunk(world, pos)
        }

        val rad = 3
        val radS = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (y in 0..rad) {
                val y2 = y * y
                for (z in -rad..rad) {
                    // The strict < 9 leaves out points at exactly distance 3, such as (3, 0, 0).
                    if (x2 + y2 + z * z < radS) {
                        val pos = pos.func_177982_a(x, y + height - 2, z)
                        leaf(world, pos)
                    }
                }
            }
        }
    }
}
