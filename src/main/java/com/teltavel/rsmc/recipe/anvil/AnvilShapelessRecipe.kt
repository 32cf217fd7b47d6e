/*
 * Matches an anvil recipe whose inputs may sit in any slots, pairing each required stack with one
 * distinct occupied slot that has the same func_77973_b. The width and height it reports form a
 * near-square grid sized from the input count.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class AnvilShapelessRecipe(private val requirements: SkillRequirements,
                           override val input: Array<ItemStack>,
                           override val output: Array<ItemStack>,
                           private val hits: Int = AnvilRecipeManager.calculateHits(input)) : IAnvilRecipe {
    /**
     * Example: five inputs give a width of ceil(sqrt 5) = 3 and a height of ceil(5 / 3) = 2.
     */
    override val width: Int = Math.ceil(Math.sqrt(input.size.toDouble())).toInt()

    override val height: Int = Math.ceil(input.size.toDouble() / width).toInt()

    private fun getItems(inventory: IInventory): List<ItemStack> {
        val list = ArrayList<ItemStack>()

        // The last nine slots of the count from func_70302_i_ are never scanned, and stacks that
        // report func_190926_b are dropped.
        for (i in 0 until inventory.func_70302_i_() - 9) {
            val stack = inventory.func_70301_a(i)

            if (!stack.func_190926_b()) {
                list.add(stack)
            }

        }

        return list
    }

    override fun canPlayerAccess(player: PlayerEntity): Boolean = requirements.canAccess(player)

    override fun matches(inventory: IInventory): Boolean {
        val items = getItems(inventory).toMutableList()
        if (items.size != input.size) return false
        // Each input removes the first remaining stack with the same func_77973_b. An input with
        // no such stack is returned by firstOrNull and fails the match. Because the counts were
        // already equal, a full pass empties the list.
        return (input.firstOrNull { i ->
            items.firstOrNull { it.func_77973_b() == i.func_77973_b() }?.also { items -= it } == null
        } == null && items.isEmpty())
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> = Array(this.output.size, { this.output[it].func_77946_l() })

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) = requirements.applyAll(player)

    override fun getRequiredHits(inv: IInventory): Int = hits

}
