/*
 * Fixed 3x3 patch: the eight blocks around and one level below the planting spot must be
 * Blocks.field_150346_d, and layout mirrors that with an empty centre cell.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object CropPatch : FarmingPatch {

    /**
     * Builds a new ItemStack on each access, so each layout cell gets its own stack.
     */
    private val IItemProvider.stack: ItemStack
        get() = ItemStack(this)

    /**
     * Row-major 3x3 grid in which index 4 is the centre, the one cell left empty.
     */
    override val layout = arrayOf(
        Blocks.field_150346_d.stack, Blocks.field_150346_d.stack, Blocks.field_150346_d.stack,
        Blocks.field_150346_d.stack, ItemStack.field_190927_a, Blocks.field_150346_d.stack,
        Blocks.field_150346_d.stack, Blocks.field_150346_d.stack, Blocks.field_150346_d.stack
    )

    override val width = 3
    override val height = 3

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        for (x in -1..1) {
            for (z in -1..1) {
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
}
