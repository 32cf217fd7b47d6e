/*
 * Builds a tree of random height 6 to 9: a trunk of height+1 blocks, three leaf layers around its
 * top that leave out both diagonals of a 5x5 square, and a 3x3 leaf cap two blocks above the trunk
 * top.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.abs
import kotlin.random.asKotlinRandom
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class MagicTreeFeature(doBlockNotifyOnPlace: Boolean,
                       wood: WoodItemKit<*>
) : RSMCTreeFeature(doBlockNotifyOnPlace, wood) {

    override fun getHeight(rand: Random) = rand.asKotlinRandom().nextInt(6, 10)

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (h in 0..height) {
            val pos1 = pos.up(h)
            trunk(world, pos1)
        }

        val rad = 2
        for (x in -rad..rad) {
            for (y in -1..1) {
                for (z in -rad..rad) {
                    // Drops cells where |x| equals |z|, that is the centre, (±1,±1) and (±2,±2),
                    // so each layer holds 16 of 25 cells and the centre at height+1 stays empty.
                    if (abs(x) == abs(z)) continue
                    val pos1 = pos.add(x, y + height, z)
                    leaf(world, pos1)
                }
            }
        }

        // Range -1..1 gives the 3x3 cap at height+2, covering the empty centre cell below it.
        for (x in -rad+1..rad-1) {
            for (z in -rad+1..rad-1) {
                val pos1 = pos.add(x, height+2, z)
                leaf(world, pos1)
            }
        }
    }

}
