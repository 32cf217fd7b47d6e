/*
 * Matches a fixed-shape anvil recipe against slots 0 to 8 of an inventory, read as a 3 by 3 grid.
 * Matching tries every offset the pattern fits, both mirrored and as stored, and compares only
 * func_77973_b results. Outputs are built with func_77946_l on each stored output stack, and the
 * hit count is fixed at construction.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class AnvilShapedRecipe(private val requirements: SkillRequirements,
                        override val width: Int, override val height: Int,
                        override val input: Array<ItemStack>,
                        override val output: Array<ItemStack>,
                        private val hits: Int = AnvilRecipeManager.calculateHits(input)) : IAnvilRecipe {

    override fun canPlayerAccess(player: PlayerEntity): Boolean = requirements.canAccess(player)

    override fun matches(inventory: IInventory): Boolean {
        // Offsets run from 0 to 3 minus the pattern size inclusive. A 3-wide pattern therefore has
        // one horizontal position and a 1-wide pattern has three.
        for (i in 0..(3 - this.width)) {
            for (j in 0..(3 - this.height)) {
                if (this.checkMatch(inventory, i, j, true)) {
                    return true
                }
                if (this.checkMatch(inventory, i, j, false)) {
                    return true
                }
            }
        }
        return false
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> = Array(this.output.size, { this.output[it].func_77946_l() })

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) = requirements.applyAll(player)

    override fun getRequiredHits(inv: IInventory): Int = hits

    /**
     * The slot index is row + column * 3, so row picks the place within a group of three slots and
     * column picks the group. Only row is range-checked, and checkMatch never passes a row outside
     * 0 to 2.
     */
    private fun getStackInRowAndColumn(inventory: IInventory, row: Int, column: Int): ItemStack {
        if (0 > row || 2 < row) {
            return ItemStack.field_190927_a
        } else {
            return inventory.func_70301_a(row + column * 3)
        }
    }

    private fun checkMatch(inventory: IInventory, x: Int, y: Int, mirror: Boolean): Boolean {
        for (i1 in 0..2) {
            val i = i1 - x
            for (j in 0..2) {
                val j1 = j - y

                // Cells outside the shifted pattern must match field_190927_a. Example: with width
                // 2, x = 1 and i1 = 1, i is 0, so slot 1 is compared with input[0], or with
                // input[1] when mirrored.
                val itemstack: ItemStack = if (0 <= i && this.width > i && 0 <= j1 && this.height > j1) {
                    if (mirror) {
                        input[this.width - i - 1 + j1 * this.width]
                    } else {
                        input[i + j1 * this.width]
                    }
                } else {
                    ItemStack.field_190927_a
                }

                val slot = getStackInRowAndColumn(inventory, i1, j)

                // A cell passes when both stacks report func_190926_b and fails when only one
                // does. Otherwise the func_77973_b results must be equal, and stack counts are
                // never compared.
                if (slot.func_190926_b() && itemstack.func_190926_b()) {
                    continue
                }

                if (slot.func_190926_b() || itemstack.func_190926_b()) {
                    return false
                }

                if (itemstack.func_77973_b() != slot.func_77973_b()) {
                    return false
                }
            }
        }

        return true
    }

}
