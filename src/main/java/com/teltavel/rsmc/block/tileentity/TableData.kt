/*
 * Holds a crafting table's ten-slot inventory, progress and matched artisan recipe. Slots 0 to 8
 * are inputs and slot 9 shows the result. updateRecipe matches a recipe for the player and, when
 * it changes, resets progress and refreshes slot 9. consumeItems uses up the input slots, and
 * getProgressPercent measures progress against the recipe's craft time. write and read do not
 * store the recipe.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

class TableData {

    val inventory: IInventory = Inventory(10)

    var progress = 0

    var currentRecipe: ArtisanRecipe? = null

    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.func_74768_a("progress", progress)
    }

    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.func_74762_e("progress")
    }

    fun consumeItems() {
        // Covers only slots 0 to 8; the result slot 9 is never consumed here.
        for (i in 0 until 9) {
            val item = inventory.func_70301_a(i)
            if (!item.func_190926_b()) {
                // Items that are SpecialContainerItem handle their own use instead of shrinking,
                // while every other non-empty stack loses one item.
                val special = item.func_77973_b() as? SpecialContainerItem
                if (special != null) {
                    special.useContainerItem(item)
                } else {
                    item.func_190920_e(item.func_190916_E() - 1)
                }
            }
        }
    }

    fun resetProgress() {
        progress = 0
    }

    fun getProgressPercent(player: PlayerEntity): Double {
        val recipe = currentRecipe ?: return 0.0
        val totalTime = recipe.getCraftTime(inventory, player)
        if(totalTime <= 0) return 0.0

        // Gives a fraction of the craft time: a progress of 30 with a craft time of 120 gives
        // 0.25.
        val progress = (progress.toDouble() / totalTime)

        return progress
    }

    fun updateRecipe(player: PlayerEntity) {

        val oldRecipe = currentRecipe
        currentRecipe = ArtisanRecipeManager.findMatchingRecipe(player, inventory)
        // Same instance means the same recipe, so progress and the result slot stay as they are.
        if (oldRecipe === currentRecipe) return

        resetProgress()
        // The result is computed from the current inventory, and only its first stack is shown;
        // with no recipe, slot 9 is emptied.
        inventory.func_70299_a(9, currentRecipe?.getCraftingResult(inventory)?.first() ?: ItemStack.field_190927_a)
    }
}
