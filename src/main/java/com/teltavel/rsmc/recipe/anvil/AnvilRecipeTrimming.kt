/*
 * Defines an anvil recipe that trims a decoratable item with a configured trim item, recording the
 * trim color and the serialized trim stack in the item's tag. matches requires exactly two stacks
 * in the first nine slots: the trim item and an untrimmed decoratable item not based on it.
 * getCraftingResult then writes those tags onto a copy, and access is gated by the skill
 * requirements.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class AnvilRecipeTrimming(
    private val trimItem: Item,
    private val trimColor: Int,
    private val requirements: SkillRequirements
) : IAnvilRecipe {

    override val width = 2
    override val height = 1

    override val input: Array<ItemStack> = emptyArray()

    override fun getRequiredHits(inv: IInventory) = hits

    override val output: Array<ItemStack> = emptyArray()
    /**
     * Computed once at construction from the empty input array, so getRequiredHits returns the
     * same value whatever the grid holds.
     */
    private val hits = AnvilRecipeManager.calculateHits(input)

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

    override fun matches(inventory: IInventory): Boolean {
        val inventoryItems = getItems(inventory)
        if (inventoryItems.size != 2) {
            return false
        }
        val trimmingItem = inventoryItems.firstOrNull {
            it.item == trimItem
        }
        return if (trimmingItem != null) {
            // This part of the recipe is complete (trimming item in slot), so now we look for a decoratable item
            val toTrim = inventoryItems.firstOrNull {
                it.item is DecoratableItem
            }
            if (toTrim != null) {
                // We have a decoratable item
                val decorable = toTrim.item as DecoratableItem
                // An item whose base is the trim item itself cannot be trimmed with it.
                if (decorable.getBaseItem(toTrim) == trimItem) {
                    return false
                }
                val nbt = toTrim.tag
                // A stack with no tag at all also matches, because the safe call yields null,
                // which is not true.
                nbt?.contains("trimColor") != true //We do not have a trim color tag. Inside the if, it returns true else false
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)
    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        val inventoryItems = getItems(inventory)
        val trimmingItem = inventoryItems.firstOrNull {
            // Both lookups assume matches passed, since the double-bang throws otherwise; copying
            // leaves the grid stacks untouched.
            it.item == trimItem
        }!!.copy()
        // The whole trim stack, count and tag included, is stored under trimItem, where
        // AnvilRecipeUntrimming reads it back.
        val nbt = trimmingItem.serializeNBT()
        val toTrim = inventoryItems.firstOrNull {
            it.item is DecoratableItem
        }!!.copy()
        val tag = toTrim.getOrCreateTag()
        tag.putInt("trimColor", trimColor)
        tag.put("trimItem", nbt)
        return arrayOf(toTrim)
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
    }

}
