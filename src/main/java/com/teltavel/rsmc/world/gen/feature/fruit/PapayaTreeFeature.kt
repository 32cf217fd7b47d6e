/*
 * Builds a tree from a trunk of height+1 blocks, four one-block trunk arms at the top level, a 3x3
 * leaf layer over those arms with a five-leaf plus above it, and four outer leaves two blocks out
 * along the axes; all offsets are relative to pos as the trunk base.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class PapayaTreeFeature(notify: Boolean, leaf: Block)
    : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {
    override fun getHeight(rand: Random) = 4

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        for (y in 0..height) {
            val pos1 = pos.up(y)
            trunk(world, pos1)
        }

        // Arms point along the four axis directions at y = height; the 3x3 leaf layer that follows
        // reuses these cells and the trunk top.
        var pos1 = pos.add(1, height, 0)
        trunk(world, pos1)
        pos1 = pos.add(-1, height, 0)
        trunk(world, pos1)
        pos1 = pos.add(0, height, 1)
        trunk(world, pos1)
        pos1 = pos.add(0, height, -1)
        trunk(world, pos1)


        for (x in -1..1) {
            for (z in -1..1) {
                var loc = pos.add(x, height, z)
                leaf(world, loc)
                // x*z is zero only when x or z is zero, so the second layer is the five-cell plus,
                // not the full square.
                if (x*z == 0) {
                    loc = loc.up()
                    leaf(world, loc)
                }
            }
        }

        // These rows use absolute y 3 and 4 rather than offsets from height; with the 4 from
        // getHeight they line up with height-1 and height.
        for (y in 3..4) {
             var loc = pos.add(2, y, 0)
            leaf(world, loc)
            loc = pos.add(-2, y, 0)
            leaf(world, loc)
            loc = pos.add(0, y, 2)
            leaf(world, loc)
            loc = pos.add(0, y, -2)
            leaf(world, loc)
        }

    }

}
