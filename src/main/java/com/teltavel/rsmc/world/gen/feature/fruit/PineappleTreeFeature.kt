/*
 * Builds a three-block tree whose leaves form a plus-shaped column around and above the trunk,
 * plus four single leaves two blocks out along the axes, all keyed off the height argument.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class PineappleTreeFeature(notify: Boolean, leaf: Block)
    : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {
    override fun getHeight(rand: Random) = 3

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // Exclusive range, so height 3 gives trunk at y 0 to 2.
        for (y in 0 until height) {
            val pos1 = pos.up(y)
            trunk(world, pos1)
        }

        for (x in -1..1) {
            for (z in -1..1) {
                // Skips the four diagonal cells, leaving the centre and its four axis neighbours.
                if (x*z!=0) continue
                // Leaves start at y 1, so the centre column overlaps the trunk at y 1 and 2 and
                // tops it at y 3.
                for (y in 1..height) {
                    val pos1 = pos.add(x, y, z)
                    leaf(world, pos1)
                }
            }
        }

        // With height 3 these four sit at y 2, level with the trunk top.
        var pos1 = pos.add(2, height -1, 0)
        leaf(world, pos1)
        pos1 = pos.add(-2, height-1, 0)
        leaf(world, pos1)
        pos1 = pos.add(0, height-1, 2)
        leaf(world, pos1)
        pos1 = pos.add(0, height-1, -2)
        leaf(world, pos1)
    }

}
