/*
 * Tracks a smelter's four-slot inventory, its progress and the recipe that currently matches.
 * updateRecipe looks up a recipe for the player and inventory; when the match changes, it resets
 * progress and shows the recipe's first output in slot 3. getProgressPercent and consumeItems both
 * depend on that matched recipe. write and read store only the inventory and progress, so
 * currentRecipe is rebuilt by calling updateRecipe.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.recipe.smelter.ISmeltingRecipe
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

data class SmelterData(
        val inventory: IInventory = Inventory(4),
        var progress: Int = 0
) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var currentRecipe: ISmeltingRecipe? = null

    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
    }

    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.func_74762_e("progress")
    }

    fun consumeItems() {
        // Does nothing when no recipe is matched; otherwise the recipe decides which inputs to
        // remove.
        val currentRecipe = currentRecipe ?: return
        currentRecipe.consumeInputs(inventory)
    }

    fun resetProgress() {
        progress = 0
    }

    fun getProgressPercent(player: PlayerEntity): Double {
        val recipe = currentRecipe ?: return 0.0
        val totalTime = recipe.getCookTime(inventory, player)
        if(totalTime <= 0) return 0.0

        // Gives a fraction, not a value scaled by 100: a progress of 50 with a cook time of 200
        // gives 0.25.
        val progress = (progress.toDouble() / totalTime)

        return progress
    }

    fun updateRecipe(player: PlayerEntity) {
        val oldRecipe = currentRecipe
        currentRecipe = SmeltingRecipeManager.findMatchingRecipe(player, inventory)
        // Compared by identity, so progress is kept only when the manager returns the very same
        // recipe instance.
        if (oldRecipe !== currentRecipe) {
            resetProgress()
            inventory.func_70299_a(3, currentRecipe?.output?.first() ?: ItemStack.field_190927_a)
        }
    }
}
