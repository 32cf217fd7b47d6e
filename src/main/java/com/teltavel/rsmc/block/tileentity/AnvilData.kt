package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.anvil.IAnvilRecipe
import com.teltavel.rsmc.item.SpecialContainerItem

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

/**
 * Slots 0..8 are inputs and slot 9 shows the output. currentRecipe is outside the constructor, so
 * equals and copy ignore it, and write/read never save it.
 */
internal data class AnvilData(
    val inventory: IInventory = Inventory(10),
    /** The current blacksmithing progress on a given recipe. */
    var progress: Int = 0
) {

    /** The currently selected recipe from the [AnvilRecipeManager] */
    var currentRecipe: IAnvilRecipe? = null

    /** Writes the inventory and recipe progress. */
    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
    }

    /** Reads the saved inventory and recipe progress. */
    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.func_74762_e("progress")
    }

    /** Consumes one of each input item, or uses up special container items. */
    fun consumeItems() {

        // Slot 9 is never consumed.
        for (i in 0 until 9) {

            val stack = inventory.func_70301_a(i)

            // Special container items handle their own use instead of shrinking by one.
            if (stack.func_77973_b() as? SpecialContainerItem != null)
                (stack.func_77973_b() as SpecialContainerItem).useContainerItem(stack)

            else
                stack.func_190920_e(stack.func_190916_E() - 1)
        }
    }

    /** Resets current recipe progress. */
    fun resetProgress() {
        progress = 0
    }


    /** Returns the progress percent of the current recipe given the available required hits for that recipe. */
    fun getProgressPercent(): Double {
        return currentRecipe?.let {
            // Fraction of required hits. For example, 3 of 12 gives 0.25, and no recipe gives 0.0.
            val required = it.getRequiredHits(inventory)
            progress / required.toDouble()
        } ?: 0.0
    }

    /** Looks up the matching recipe and, when it changed, resets progress and updates the output slot. */
    fun updateRecipe(player: PlayerEntity) {
        val prevRecipe = currentRecipe

        currentRecipe = AnvilRecipeManager.findMatchingRecipe(player, inventory)

        // Progress survives while the same recipe stays matched. A change or lost match restarts
        // it and refreshes slot 9, which is empty when nothing matches.
        if (prevRecipe != currentRecipe) {
            resetProgress()

            // Only the first crafting result is shown.
            val output = currentRecipe?.getCraftingResult(inventory)?.first() ?: ItemStack.field_190927_a
            inventory.func_70299_a(9, output)
        }
    }
}
