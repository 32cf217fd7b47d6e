/*
 * Builds a yew tree from a trunk column of height + 1 blocks, random side branches from layers
 * above 3, and a small leaf dome on top. generate walks the trunk and calls generateBranch for
 * each chosen layer. Each branch ends in a five-block leaf cluster.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

import java.util.Random

import kotlin.random.asKotlinRandom

import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class YewTreeFeature(
    doBlockNotifyOnPlace: Boolean, wood: WoodItemKit<*>,
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood) {
    /**
     * Heights run from 7 to 13, since the upper bound is exclusive.
     */
    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(7, 14)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (h in 0 until height) {
            val newPos = pos.func_177981_b(h)
            trunk(world, newPos)
            // Each layer from 4 upward branches with a 1 in 4 chance, so several layers may
            // branch.
            if (h > 3 && rand.nextInt(4) == 0) {
                generateBranch(world, rand, pos, h)
            }
        }
        // Adds the final trunk block one layer above the loop's last, at the base of the leaf
        // dome.
        trunk(world, pos.func_177981_b(height))

        // Leaves
        val rad = 2
        val radS = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                for (y in 0..rad) {
                    val pos = pos.func_177982_a(x, y + height, z)
                    // The radius is 2 with <=, so edge points such as (2, 0, 0) get leaves.
                    if (x2 + y * y + z2 <= radS) {
                        leaf(world, pos)
                    }
                }
            }
        }
    }

    private fun generateBranch(world: IWorld, random: Random, pos: BlockPos, h: Int) {
        val dir = Direction.func_176731_b(random.nextInt(4))
        // Branch length is 2 to 4. Since o starts at 1, the first branch block sits beside the
        // trunk, not on it.
        val length = random.nextInt(3) + 2

        // Create trunk
        for (o in 1..length) {
            val pos = pos
                .func_177982_a(dir.func_82601_c() * o, h, dir.func_82599_e() * o)

            trunk(world, pos)
        }

        // Place leaves
        val finalPos = pos
            .func_177982_a(dir.func_82601_c() * length, h, dir.func_82599_e() * length)
        val posUp = finalPos.func_177984_a()

        leaf(world, posUp)

        // Indices 0 to 3 are the same Direction values that generateBranch picks its direction
        // from.
        for (index in 0..3) {
            val leafPos = finalPos.func_177972_a(Direction.func_176731_b(index))
            leaf(world, leafPos)
        }
    }
}
