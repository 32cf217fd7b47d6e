/*
 * Defines an anvil recipe that removes a trim from a decoratable item with the chisel, matching
 * when exactly two stacks in the first nine slots are the chisel and a decoratable item carrying a
 * trimColor tag. The result is a copy of that item without trimColor, plus a stack rebuilt from
 * its trimItem compound when that lookup is non-null.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * The inverse of the AnvilRecipeTrimming
 */
class AnvilRecipeUntrimming : IAnvilRecipe {
    override var width = 0
        private set
    override var height = 0
        private set

    override val input: Array<ItemStack> = emptyArray()

    override val output: Array<ItemStack> = emptyArray()

    override fun getRequiredHits(inv: IInventory): Int {
        // A fixed hit count, independent of the grid contents.
        return 5
    }

    private fun getItems(items: IInventory): List<ItemStack> {
        val list = ArrayList<ItemStack>()
        for (i in 0 until 9) {
            val stack = items.getStackInSlot(i)
            if (stack.isEmpty.not()) {
                list.add(stack)
            }
        }
        return list
    }

    override fun canPlayerAccess(player: PlayerEntity) = true
    override fun matches(inventory: IInventory): Boolean {
        val inventoryItems = getItems(inventory)
        if (inventoryItems.size != 2) {
            return false
        }
        val chisel = inventoryItems.firstOrNull {
            it.item == ItemLibrary.item_chisel
        }
        return if (chisel != null) {
            // This part of the recipe is complete (chisel in slot), so now we look for a decoratable item
            val trimmedItem = inventoryItems.firstOrNull {
                it.item is DecoratableItem
            }
            if (trimmedItem != null) {
                // We have a decoratable item
                val nbt = trimmedItem.tag
                // Unlike the trimming check, a stack with no tag fails here.
                nbt?.contains("trimColor") ?: false
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        val inventoryItems = getItems(inventory)
        val trimmedItem = inventoryItems.firstOrNull {
            it.item is DecoratableItem
        }!!.copy()
        trimmedItem.getOrCreateTag().remove("trimColor")
        // Reads back the trim stack that AnvilRecipeTrimming serialized under trimItem.
        val nbt = trimmedItem.tag?.getCompound("trimItem")
        if (nbt != null) {
            val stack = ItemStack.read(nbt)
            return arrayOf(trimmedItem, stack)
        }
        return arrayOf(trimmedItem)
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        //Nothing to do here
    }
}
