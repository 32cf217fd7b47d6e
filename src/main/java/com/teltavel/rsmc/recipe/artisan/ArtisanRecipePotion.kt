/*
 * Merges same-brew potions from slots 0 to 8 into as few potions as possible, with no shape, fixed
 * input or output, or skill check, and with a constant craft time. matches accepts only a
 * non-empty set of ItemPotion stacks that share one non-null func_77978_p tag. getCraftingResult
 * reads the same slots again and relies on that check having passed.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * Implementation of the recipe for combining multiple smaller potions in to larger sized potions using the same brew.
 *
 * Combines any number of potions with the same brew:
 *  Finds the total number of doses from the input items.
 *  Fills as many 4 dose potions as possible and puts any leftover doses in one smaller potion.
 *  Returns the remaining containers as empty vials.
 */
object ArtisanRecipePotion : ArtisanRecipe {

    override fun getCraftTime(inv: IInventory, player: PlayerEntity): Int = 40

    override val width: Int = 0

    override val height: Int = 0

    override fun canPlayerAccess(player: PlayerEntity): Boolean = true

    override val input: Array<ItemStack> = emptyArray()

    override val output: Array<ItemStack> = emptyArray()

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
    }

    override fun matches(inventory: IInventory): Boolean {
        val potions = ArrayList<ItemStack>()

        for (i in 0..8) {
            val stack = inventory.func_70301_a(i)

            if (!stack.func_190926_b()) {
                // Any occupied slot that holds something other than an ItemPotion rejects the
                // whole grid.
                if (stack.func_77973_b() is ItemPotion) {
                    potions += stack
                } else return false
            }
        }

        if(potions.isEmpty())
            return false

        val tag = potions.first().func_77978_p() ?: return false

        // Tags are compared with equals, so every potion must carry the same tag as the first.
        return potions.all { it.func_77978_p() == tag }
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        val potions = ArrayList<ItemStack>()

        for (i in 0..8) {
            val stack = inventory.func_70301_a(i)

            if (!stack.func_190926_b()) {
                potions += stack
            }
        }

        val numPotions = potions.size
        // first() throws on an empty grid and !! throws on a null tag; matches rejects both cases,
        // so this must only run after matches returns true.
        val tag = potions.first().func_77978_p()!!

        // Each stack counts once, whatever its size. ItemPotion items other than the four listed
        // sizes add no doses.
        val numDoses = potions.sumBy {
            val item = it.func_77973_b()

            when {
                item == ItemLibrary.item_potion_1 -> 1
                item == ItemLibrary.item_potion_2 -> 2
                item == ItemLibrary.item_potion_3 -> 3
                item == ItemLibrary.item_potion_4 -> 4

                else -> 0
            }
        }

        val recipeOutput = ArrayList<ItemStack>()

        // Example: five 1-dose potions give 5 doses, which become one 4-dose potion, one 1-dose
        // potion and 5 - 1 - 1 = 3 empty vials. Three 3-dose potions give 9 doses, which become
        // two 4-dose potions, one 1-dose potion and no vials.
        val numberOf4DosePotions = numDoses / 4

        if (numberOf4DosePotions > 0) {
            val potion4Dose = ItemStack(ItemLibrary.item_potion_4, numberOf4DosePotions)

            potion4Dose.func_77982_d(tag.func_74737_b())

            recipeOutput += potion4Dose
        }

        val leftoverDoses = numDoses % 4

        if (leftoverDoses > 0) {
            val overflowPotion = when (leftoverDoses) {
                1 -> ItemStack(ItemLibrary.item_potion_1)
                2 -> ItemStack(ItemLibrary.item_potion_2)
                3 -> ItemStack(ItemLibrary.item_potion_3)

                else -> ItemStack.field_190927_a
            }

            overflowPotion.func_77982_d(tag.func_74737_b())

            recipeOutput += overflowPotion
        }

        // Each input stack that is not refilled as an output potion comes back as one empty vial.
        val vials = numPotions - numberOf4DosePotions - if (leftoverDoses > 0) 1 else 0

        if (vials > 0) {
            val vialStack = ItemStack(ItemLibrary.item_empty_vial, vials)

            recipeOutput += vialStack
        }

        return recipeOutput.toTypedArray()
    }

}
