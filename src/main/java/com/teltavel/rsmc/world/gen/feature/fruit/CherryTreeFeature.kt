/*
 * Shapes a cherry tree with a fixed height of 4 from the base class's trunk and leaf helpers. It
 * builds a 5-log trunk, a wide leaf layer just below the trunk top, a plus at the top and a single
 * leaf above that.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class CherryTreeFeature(notify: Boolean, leaf: Block) : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {

    override fun getHeight(rand: Random): Int = 4

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (y in 0..height) {
            val pos = pos.func_177981_b(y)
            trunk(world, pos)
        }

        for (x in -1..1) for (z in -1..1) {
            val position = pos.func_177982_a(x, height - 1, z)
            leaf(world, position)
            // Only cells that are not corners get a leaf one block up, so the layer at height is a
            // plus of 5.
            if(x * z == 0) {
                leaf(world, position.func_177984_a())
            }
        }

        // These tips sit two blocks out and widen the layer at height-1 from a 3x3 square, adding
        // one extra leaf on each side.
        leaf(world, pos.func_177982_a(2, height - 1, 0))
        leaf(world, pos.func_177982_a(-2, height - 1, 0))
        leaf(world, pos.func_177982_a(0, height - 1, 2))
        leaf(world, pos.func_177982_a(0, height - 1, -2))

        leaf(world, pos.func_177982_a(0, height + 1, 0))
    }

}
