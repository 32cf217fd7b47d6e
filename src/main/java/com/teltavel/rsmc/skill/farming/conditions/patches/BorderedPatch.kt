/*
 * Describes a square patch of side 1 + 2 * patchSize centred on the planting spot. A ring of plank
 * blocks lies one level below the spot, with Blocks.field_150346_d filling the inside except the
 * centre. check verifies that shape in the world, and layout records the same shape as a flat
 * row-major item array.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class BorderedPatch(private val patchSize: Int) : FarmingPatch {

    /**
     * For patchSize 2 this gives 5, so the ring spans offsets -2..2.
     */
    override val width = 1 + patchSize * 2
    override val height = 1 + patchSize * 2
    /**
     * Must stay after width and height, since makeLayout reads them and property initializers run
     * in declaration order.
     */
    override val layout = makeLayout()

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        // One pass covers all four edges, and each corner is visited twice without changing the
        // result.
        for (i in -patchSize..patchSize) {
            // Verify the edges
            val west = world.func_180495_p(pos.func_177982_a(-patchSize, -1, i))
            if (west.func_177230_c() !is BlockPlanks)
                return false

            val east = world.func_180495_p(pos.func_177982_a(patchSize, -1, i))
            if (east.func_177230_c() !is BlockPlanks)
                return false

            val north = world.func_180495_p(pos.func_177982_a(i, -1, -patchSize))
            if (north.func_177230_c() !is BlockPlanks)
                return false

            val south = world.func_180495_p(pos.func_177982_a(i, -1, patchSize))
            if (south.func_177230_c() !is BlockPlanks)
                return false
        }

        // The interior sits one step inside the ring; with patchSize 1 this is only the centre, so
        // no block is checked.
        for (x in -(patchSize - 1)..(patchSize - 1)) {
            for (z in -(patchSize - 1)..(patchSize - 1)) {
                // Skip the starting coordinates
                if (x == 0 && z == 0)
                    continue

                val state = world.func_180495_p(pos.func_177982_a(x, -1, z))
                if (state.func_177230_c() != Blocks.field_150346_d)
                    return false
            }
        }
        return true
    }

    /**
     * Row-major indexing: for width 5, cell x 1, y 2 lands at 1 + 2 * 5 = 11.
     */
    private operator fun <T> Array<T>.set(x: Int, y: Int, t: T) {
        this[x + y * width] = t
    }

    private fun makeLayout(): Array<ItemStack> {
        val dirt = Blocks.field_150346_d.getStack()
        val plank = ItemLibrary.kit_wood_common.planks.getStack()

        val size = width * height
        // Cells not filled below, including the centre, stay as the empty stack.
        val ret = Array(size) { ItemStack.field_190927_a }

        for (offset in -patchSize..patchSize) {
            // Place the Wooden Edges
            ret[0, offset + patchSize] = plank
            ret[2 * patchSize, offset + patchSize] = plank
            ret[offset + patchSize, 0] = plank
            ret[offset + patchSize, 2 * patchSize] = plank

        }

        for (x in -(patchSize - 1)..(patchSize - 1)) {
            for (z in -(patchSize - 1)..(patchSize - 1)) {
                // Skip the starting coordinates
                if (x == 0 && z == 0)
                    continue

                ret[x + patchSize, z + patchSize] = dirt
            }
        }

        return ret
    }
}
