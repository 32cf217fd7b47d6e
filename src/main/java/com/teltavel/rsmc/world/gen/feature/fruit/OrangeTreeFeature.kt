/*
 * Builds a small tree from a fixed height of 4: a straight trunk, a two-layer 3x3 leaf block at
 * its top and a single leaf above it; generate works from the height argument it receives rather
 * than calling getHeight.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class OrangeTreeFeature(notify: Boolean, leaf: Block)
    : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {
    override fun getHeight(rand: Random) = 4

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // Inclusive range, so height 4 gives trunk at y 0 to 4, five blocks, and both leaf layers
        // at height-1 and height share their centre cell with the trunk.
        for (y in 0..height) {
            val pos1 = pos.up(y)
            trunk(world, pos1)
        }

        for (x in -1..1) {
            for (z in -1..1) {
                var pos1 = pos.add(x, height - 1, z)
                leaf(world, pos1)
                pos1 = pos1.up()
                leaf(world, pos1)
            }
        }

        // One leaf caps the trunk at height+1, y 5 for height 4.
        val pos1 = pos.add(0, height + 1, 0)
        leaf(world, pos1)
    }

}
