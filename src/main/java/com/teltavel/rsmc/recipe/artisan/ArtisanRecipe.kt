package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.RSMCRecipe

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory

/**
 * Implement this interface on some object for a new type of Artisan recipe.
 * The object should have the details needed to check if an item combination is valid in its matches method and
 * should have the code for making the resulting ItemStacks in its getCraftingResult method.
 *
 * @see ArtisanRecipePotion
 */
interface ArtisanRecipe : RSMCRecipe {

    /**
     * The potion recipe returns a constant 40 for every grid and player.
     */
    fun getCraftTime(inv: IInventory, player: PlayerEntity): Int

}
