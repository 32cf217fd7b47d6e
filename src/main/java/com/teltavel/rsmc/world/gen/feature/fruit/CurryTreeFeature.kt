/*
 * Shapes a curry tree with a fixed height of 4 from the base class's trunk and leaf helpers. It
 * builds a 5-log trunk, one plus of leaves low down at height-3 and a stack of plus-shaped layers
 * around the trunk top.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class CurryTreeFeature(notify: Boolean, leaf: Block) : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {

    override fun getHeight(rand: Random): Int = 4

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (y in 0..height) {
            val pos = pos.func_177981_b(y)
            trunk(world, pos)
        }

        for (x in -1..1) for (z in -1..1) {
            if(x * z == 0) {
                leaf(world, pos.func_177982_a(x, height - 3, z))

                // These y offsets are fixed and do not come from height. With height 4 they span
                // height-1 to height+1, and a different height would move the trunk but not these
                // layers.
                for(y in 3..5) {
                    leaf(world, pos.func_177982_a(x, y, z))
                }
            }
        }
    }
}
