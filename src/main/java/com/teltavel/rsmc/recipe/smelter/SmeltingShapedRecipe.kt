package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraftforge.items.wrapper.InvWrapper

/**
 * @property requirements Requirements to use the recipe.
 * @param width The width of the recipe.
 * @param height The height of the recipe.
 * @param input The input needed for the recipe.
 * @param output The output of the recipe.
 * @property cookTime The time required for the recipe to be cooked.
 * @property successRate The chance of the recipe succeeding.
 */
class SmeltingShapedRecipe(
        private val requirements: SkillRequirements,
        override val width: Int,
        override val height: Int,
        override val input: Array<ItemStack>,
        override val output: Array<ItemStack>,
        private val cookTime: Int = SmeltingRecipeManager.calculateCookTime(input),
        private val successRate: Double = 1.0
) : ISmeltingRecipe {

    /**
     * Checks whether a player can access the recipe based on their requirements.
     * @param player The player
     *
     * @return True if the player can access the recipe.
     */
    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    /**
     * Determines if a recipe matches the provided inventory's inputs.
     * @param inventory The inventory being checked.
     *
     * @return True if the inventory input matches the recipe.
     */
    override fun matches(inventory: IInventory): Boolean {
        // The pattern is slid over a 3x3 grid at offsets 0..3-width and 0..3-height. A dimension
        // larger than 3 gives an empty range, so such a recipe never matches.
        for (i in 0..3 - width) {
            for (j in 0..3 - height) {
                if (checkMatch(inventory, i, j, true)) {
                    return true
                }
                // Each offset is tried both mirrored and unmirrored, so left-right flipped layouts
                // are accepted.
                if (checkMatch(inventory, i, j, false)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Gets the resulting items from crafting.
     * @param inventory The [IInventory] of the input.
     *
     * @return The result items of the recipe.
     */
    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        // A new array is built on every call, so the stored output array is never handed out.
        return output.indices.map {
            output[it].func_77946_l()
        }.toTypedArray()
    }

    /**
     * Called when the recipe completes crafting.
     * @param inventory The [IInventory] of the input.
     * @param player The [PlayerEntity] who crafted the recipe.
     */
    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        requirements.applyAll(player)
    }

    /**
     * Consumes inputs needed for the recipe.
     *
     * @param inv The [IInventory] being manipulated.
     */
    override fun consumeInputs(inv: IInventory) {
        // Each cell is consumed on its own, by its func_190916_E amount. Repeated inputs are
        // therefore taken once per cell.
        input.forEach { InventoryUtils.consumeAmount(InvWrapper(inv), it, it.func_190916_E(), false) }
    }

    /**
     * Gets the time required for the recipe to be cooked.
     * @param inv The [IInventory] being manipulated.
     * @param player The [PlayerEntity] making the recipe.
     * @return The time required for the recipe to cook.
     */
    override fun getCookTime(inv: IInventory, player: PlayerEntity): Int {
        return cookTime
    }

    /**
     * Gets the success rate of the recipe.
     * @param inv The [IInventory] being manipulated.
     * @param player The [PlayerEntity] making the recipe.
     * @return The chance of the recipe succeeding
     */
    override fun getSuccessRate(inv: IInventory, player: PlayerEntity): Double {
        return successRate
    }

    private fun getStackInRowAndColumn(inventory: IInventory, row: Int, column: Int): ItemStack {
        // Only row is range-checked. Callers pass column in 0..2, so the slot index stays within
        // 0..8.
        return if (row !in 0..2) {
            ItemStack.field_190927_a
        } else {
            inventory.func_70301_a(row + column * 3)
        }
    }

    /**
     * All nine cells are checked. A cell outside the placed pattern passes only when both sides
     * satisfy func_190926_b, so any stray item fails the match.
     */
    private fun checkMatch(inventory: IInventory, x: Int, y: Int, mirror: Boolean): Boolean {
        for (i in 0..2) {
            val j = i - x
            for (k in 0..2) {
                val l = k - y
                val stack = if (j in 0 until width) {
                    if (0 <= l && l < height) {
                        val column = if (mirror) {
                            // Mirroring flips the column. For example, with width 3, j = 0 reads
                            // input column 2.
                            width - j - 1
                        } else {
                            j
                        }
                        input[column + l * width]
                    } else {
                        ItemStack.field_190927_a
                    }
                } else {
                    ItemStack.field_190927_a
                }
                val stack1 = getStackInRowAndColumn(inventory, i, k)

                if (stack1.func_190926_b() && stack.func_190926_b()) {
                    continue
                } else if (stack1.func_190926_b() || stack.func_190926_b()) {
                    return false
                } else if (stack.func_77973_b() !== stack1.func_77973_b()) {
                    return false
                }
            }
        }
        return true
    }
}
