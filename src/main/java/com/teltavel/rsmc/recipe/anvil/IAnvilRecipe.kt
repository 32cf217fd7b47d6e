package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.RSMCRecipe

import net.minecraft.inventory.IInventory

interface IAnvilRecipe : RSMCRecipe {

    /**
     * Most implementations ignore `inv` and return a value fixed at construction; the repair recipe works it out from the items in it.
     */
    fun getRequiredHits(inv: IInventory): Int

}
