/*
 * Shapes a banana tree with a fixed height of 4, using the trunk and leaf helpers of the base tree
 * class.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class BananaTreeFeature(notify: Boolean, leaf: Block) : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {

    override fun getHeight(rand: Random): Int = 4

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // 0..height is inclusive, so height 4 gives 5 logs.
        for (y in 0..height) {
            val pos = pos.func_177982_a(0, y, 0)
            trunk(world, pos)
        }

        for (x in -1..1) for (z in -1..1) {
            val position = pos.func_177982_a(x, height, z)
            leaf(world, position)
            // For the centre row and column only, the plus is repeated one block below and one
            // block above the 3x3 layer at the trunk top, which makes a crown three blocks tall.
            if(x * z == 0) {
                leaf(world, position.func_177977_b())
                leaf(world, position.func_177984_a())
            }
        }
    }
}
