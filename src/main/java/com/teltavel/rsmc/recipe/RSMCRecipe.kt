/*
 * Contract for a crafting recipe with a width-by-height input grid: implementations decide player
 * access, test an inventory with matches, produce an array of result stacks and react in
 * onRecipeCompleted.
 */
package com.teltavel.rsmc.recipe

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

interface RSMCRecipe {
    val width: Int
    val height: Int
    val input: Array<ItemStack>
    val output: Array<ItemStack>

    fun canPlayerAccess(player: PlayerEntity): Boolean

    fun matches(inventory: IInventory): Boolean

    /**
     * @return the items that are created from crafting
     */
    fun getCraftingResult(inventory: IInventory): Array<ItemStack>

    fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity)

    fun createGuide(): Nothing {
        TODO()
    }
}
