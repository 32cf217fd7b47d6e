package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.RSMCRecipe

import net.minecraft.inventory.IInventory

interface IAnvilRecipe : RSMCRecipe {

    /**
     * The implementations shown ignore `inv` and return a value fixed at construction.
     */
    fun getRequiredHits(inv: IInventory): Int

}
