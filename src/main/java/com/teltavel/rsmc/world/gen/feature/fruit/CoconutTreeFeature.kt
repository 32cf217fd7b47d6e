/*
 * Shapes a coconut palm with a fixed height of 6, using the base class's trunk and leaf helpers.
 * Its trunk range leaves out height itself, so the crown fills height-2 and height-1 and ends with
 * one leaf at height, just above the top log.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.absoluteValue
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class CoconutTreeFeature(notify: Boolean, leaf: Block) : RSMCTreeFeature(notify, ItemLibrary.kit_wood_common.log, leaf) {

    override fun getHeight(rand: Random): Int = 6

    override fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int) {
        // The range is exclusive, so height 6 gives logs from pos up to pos+5.
        for (y in 0 until height) {
            val pos = pos.func_177981_b(y)
            trunk(world, pos)
        }

        leaf(world, pos.func_177982_a(1, height - 2, 0))
        leaf(world, pos.func_177982_a(-1, height - 2, 0))
        leaf(world, pos.func_177982_a(0, height - 2, 1))
        leaf(world, pos.func_177982_a(0, height - 2, -1))

        for (x in -1..1) for (z in -1..1) {
            if(x * z == 0) {
                leaf(world, pos.func_177982_a(x, height - 1, z))
            }
            if((x * z).absoluteValue == 1) {
                leaf(world, pos.func_177982_a(x, height - 2, z))
            }
        }

        // Fronds reaching out along the axes
        for (l in 2..3) for (x in -l..l) for (z in -l..l) {
            // Together the two passes make arms that reach three blocks out along each axis at
            // height-2. Every cell the l=2 pass sets is set again by the l=3 pass.
            if(x * z == 0) {
                leaf(world, pos.func_177982_a(x, height - 2, z))
            }
        }

        // With height 6, this single leaf at pos+6 sits on the top log at pos+5.
        leaf(world, pos.func_177982_a(0, height, 0))
    }
}
