/*
 * Smelter recipe contract: each recipe gives a cook time and success rate per inventory and
 * player, and consumes its inputs.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.recipe.RSMCRecipe

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory

interface ISmeltingRecipe : RSMCRecipe {
    fun getCookTime(inv: IInventory, player: PlayerEntity): Int
    fun getSuccessRate(inv: IInventory, player: PlayerEntity): Double
    fun consumeInputs(inv: IInventory)
}
