/*
 * Defines a 1x1 artisan recipe that turns a single untrimmed stack into a trimmed one. The grid
 * matches only when exactly one stack is present among the nine slots and it passes func_179545_c
 * and func_77970_a against untrimmed. Access needs the given skill requirement plus level 100 in
 * at least one other skill. Completion applies nothing to the player.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class ArtisanRecipeSkillCapeTrim(
        private val untrimmed: ItemStack,
        private val trimmed: ItemStack,
        private val requirement: SkillData): ArtisanRecipe {

    override val width = 1
    override val height = 1
    override val input = arrayOf(untrimmed)
    /**
     * The get() accessor rebuilds the array on every read from a new func_77946_l call on trimmed,
     * rather than fixing one array at construction; getCraftingResult returns this.
     */
    override val output get() = arrayOf(trimmed.func_77946_l())

    /**
     * The time is a fixed 200 whatever the inventory or player, unlike the constructor-set times
     * of the other artisan recipes.
     */
    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = 200

    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        // A failed base requirement ends the check before the other skills are scanned.
        if (!requirement.canAccess(player)) return false
        val skills = player.getRsmc().skills
        // Trimming needs at least one other skill at level 100
        return Skills.skills
                .filter { it != requirement.skillBase }
                .any { skills.get(it).currentLevel >= 100 }
    }

    /**
     * The requirement is only checked in canPlayerAccess; nothing is applied here.
     */
    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {

    }

    /**
     * Collects slots 0 through 8 inclusive, in slot order, keeping those for which func_190926_b
     * is false.
     */
    private fun IInventory.toList(): List<ItemStack> {
        val ret = ArrayList<ItemStack>()

        for (i in 0..8) {
            val stack = this.func_70301_a(i)
            if (!stack.func_190926_b()) ret.add(this.func_70301_a(i))
        }

        return ret
    }

    override fun matches(inventory: IInventory): Boolean {
        val items = inventory.toList()
        // Zero stacks, or two or more anywhere in the grid, reject the recipe; the slot holding
        // the single stack does not matter.
        if (items.size != 1) {
            return false
        }

        val stack = items.first()
        return ItemStack.func_179545_c(stack, untrimmed) && ItemStack.func_77970_a(stack, untrimmed)
    }

    override fun getCraftingResult(inventory: IInventory) = output
}
