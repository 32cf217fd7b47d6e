/*
 * Shapes an apple tree with the trunk and leaf helpers of RSMCTreeFeature, using a fixed height of
 * 4 and never reading the random source. The trunk is drawn first. Leaves are then laid from the
 * top down: a cap block, a plus at the trunk top, a full 3x3 layer below that and corners hanging
 * one block lower still.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.absoluteValue
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class AppleTreeFeature(notify: Boolean, leaf: Block) : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf), BlockGenerator {

    override fun getHeight(rand: Random): Int = 4

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // The range is inclusive, so with height 4 this places 5 logs, from pos up to pos+4.
        for (y in 0..height) {
            val pos = pos.func_177981_b(y)
            trunk(world, pos)
        }

        leaf(world, pos.func_177982_a(0, height + 1, 0))

        leaf(world, pos.func_177982_a(-1, height, 0))
        leaf(world, pos.func_177982_a(1, height, 0))
        leaf(world, pos.func_177982_a(0, height, -1))
        leaf(world, pos.func_177982_a(0, height, 1))

        for (x in -1..1) for (z in -1..1) {
            val position = pos.func_177982_a(x, height - 1, z)
            leaf(world, position)
            // Corners hang one block lower
            if((x * z).absoluteValue == 1) {
                leaf(world, position.func_177977_b())
            }
        }
    }
}
