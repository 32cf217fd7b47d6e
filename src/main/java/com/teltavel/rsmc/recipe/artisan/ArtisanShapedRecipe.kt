/*
 * Matches a fixed width-by-height pattern, stored line by line, against a 3x3 grid. Each possible
 * offset is tried, first mirrored and then plain. Every grid cell outside the pattern must pass
 * func_190926_b. Access and completion are delegated to SkillRequirements, and the result is built
 * from func_77946_l of each output element.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class ArtisanShapedRecipe(
        private val requirements: SkillRequirements,
        override val width: Int,
        override val height: Int,
        override val input: Array<ItemStack>,
        override val output: Array<ItemStack>,
        private val craftTime: Int = 80
) : ArtisanRecipe {
    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(inventory: IInventory): Boolean {
        // The offset range shrinks with the pattern size: width 2 gives offsets 0 and 1, and width
        // 3 gives only 0.
        for (i in 0..(3 - width)) {
            for (j in 0..(3 - height)) {
                if (checkMatch(inventory, i, j, true)) {
                    return true
                }

                // The plain form is tried at the same offset after the mirrored one.
                if (checkMatch(inventory, i, j, false)) {
                    return true
                }
            }
        }

        return false
    }

    override fun getCraftingResult(inventory: IInventory) = Array(output.size, { output[it].func_77946_l() })
    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) = requirements.applyAll(player)
    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = craftTime

    private fun getStackInRowAndColumn(inventory: IInventory, row: Int, column: Int): ItemStack {
        // A row outside 0..2 yields field_190927_a. The column is not range-checked, because
        // checkMatch only passes 0..2.
        return if (0 > row || 2 < row) {
            ItemStack.field_190927_a
        } else inventory.func_70301_a(row + column * 3)
    }

    // Checks the 3x3 grid against the pattern placed at offset (x, y), optionally mirrored horizontally
    private fun checkMatch(inventory: IInventory, x: Int, y: Int, mirror: Boolean): Boolean {
        for (row in 0..2) {
            // A row is the position within a grid line, since the slot index is row + column * 3.
            // So dx is measured against width and dy against height.
            val dx = row - x

            for (column in 0..2) {
                val dy = column - y
                // Cells outside the placed pattern expect field_190927_a, so any stray item
                // elsewhere in the grid fails the match.
                val stack = if ((dx in 0 until width) && (dy in 0 until height)) {
                    // Mirroring flips each pattern line. For width 3, dx 0 reads index dy*3+2 and
                    // dx 2 reads dy*3+0.
                    val index = dy * width + if (mirror) width - dx - 1 else dx
                    input[index]
                } else ItemStack.field_190927_a

                val stackInSlot = getStackInRowAndColumn(inventory, row, column)
                // A slot and its expected stack must agree on func_190926_b; otherwise the match
                // fails.
                if (stackInSlot.func_190926_b()) {
                    if (stack.func_190926_b()) {
                        continue
                    }

                    return false
                }

                if (stack.func_190926_b()) {
                    return false
                }

                if (stack.func_77973_b() != stackInSlot.func_77973_b()) {
                    return false
                }

                // The func_77970_a comparison is skipped when func_77951_h holds for the grid
                // stack.
                if (!stackInSlot.func_77951_h() && !ItemStack.func_77970_a(stack, stackInSlot)) {
                    return false
                }
            }
        }

        return true
    }
}
