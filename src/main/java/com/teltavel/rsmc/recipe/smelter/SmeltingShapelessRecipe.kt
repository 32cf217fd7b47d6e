/*
 * Implements a smelter recipe whose inputs may lie in any order in the first three inventory
 * slots. matches pairs each filled slot with exactly one recipe input of the same item whose
 * required amount the slot meets. consumeInputs then removes each input's amount, and
 * getCraftingResult builds the outputs. Player access and completion go through the
 * SkillRequirements. Cook time defaults to SmeltingRecipeManager.calculateCookTime of the inputs,
 * and success rate defaults to 1.0.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraftforge.items.wrapper.InvWrapper
import kotlin.math.ceil
import kotlin.math.sqrt

class SmeltingShapelessRecipe(
    private val requirements : SkillRequirements,
    override val input : Array<ItemStack>,
    override val output : Array<ItemStack>,
    private val cookTime : Int = SmeltingRecipeManager.calculateCookTime(input),
    private val successRate : Double = 1.0,
) : ISmeltingRecipe {
    /**
     * Lays the inputs out in the smallest near-square grid: 3 inputs give width ceil(1.73)=2 and
     * height ceil(3/2)=2, and 5 inputs give 3 by 2.
     */
    override val width = ceil(sqrt(1.0 * input.size)).toInt()
    override val height = ceil(input.size.toDouble() / width).toInt()

    private fun getItems(inventory : IInventory) : MutableList<ItemStack> {
        val list = mutableListOf<ItemStack>()
        // Only slots 0 to 2 are read. Together with the size check in matches, a recipe with more
        // than three inputs can never match.
        for(i in 0..2) {
            val stack = inventory.func_70301_a(i)

            if (!stack.func_190926_b()) {
                list.add(stack)
            }
        }

        return list
    }

    override fun canPlayerAccess(player : PlayerEntity) : Boolean {
        return requirements.canAccess(player)
    }

    override fun matches(inventory : IInventory) : Boolean {
        val modifiableList = getItems(inventory)

        // Equal counts plus one removal per input means every filled slot is used, so leftover
        // unrelated items cause a failure.
        if(modifiableList.size != input.size) {
            return false
        }

        // Largest demands choose first, because find takes the first stack that is large enough.
        // With inputs of 4 and 1 of one item and slots holding 1 and 5, the 4 takes the 5 and the
        // 1 takes the 1. In ascending order the 1 could take the 5 and leave the 4 unmatched.
        for(it in input.sortedByDescending { s -> s.func_190916_E() }) {
            // try to find a match, and remove it from the available elements list
            val match = modifiableList.find { s -> 
                s.func_77973_b() == it.func_77973_b() && s.func_190916_E() >= it.func_190916_E()
            } ?: return false

            modifiableList.remove(match)
        }

        return modifiableList.isEmpty() // succeed as long as all the inputs had a match
    }

    override fun getCraftingResult(inventory : IInventory) : Array<ItemStack>  {
        // A new array is built element by element from output, so the caller never receives the
        // recipe's own array.
        return Array(output.size) { output[it].func_77946_l() }
    }

    override fun onRecipeCompleted(inventory : IInventory, player : PlayerEntity) {
        requirements.applyAll(player)
    }

    override fun consumeInputs(inv : IInventory) {
        input.forEach {
            InventoryUtils.consumeAmount(InvWrapper(inv), it, it.func_190916_E(), false)
        }
    }

    override fun getCookTime(inv : IInventory, player : PlayerEntity) = cookTime

    override fun getSuccessRate(inv : IInventory, player : PlayerEntity) = successRate
}
