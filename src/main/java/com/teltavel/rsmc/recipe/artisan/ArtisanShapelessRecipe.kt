/*
 * Defines an artisan recipe that matches its inputs in any grid position. Each input claims one
 * distinct grid stack with the same func_77973_b, and the grid must hold exactly as many stacks as
 * there are inputs. Width and height are derived from the input count. Access and completion
 * delegate to SkillRequirements.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import kotlin.math.ceil
import kotlin.math.sqrt

class ArtisanShapelessRecipe(
        private val requirements: SkillRequirements,
        override val input: Array<ItemStack>,
        override val output: Array<ItemStack>,
        private val craftTime: Int = 80
) : ArtisanRecipe {

    // Smallest near-square grid that holds all inputs
    override val width = ceil(sqrt(input.size.toDouble())).toInt()
    /**
     * With 5 inputs, width is ceil(sqrt(5)) = 3 and height is ceil(5/3) = 2. With 4 inputs, the
     * grid is 2x2.
     */
    override val height = ceil(input.size.toDouble() / width).toInt()

    /**
     * Collects slots 0 until 9, keeping those for which func_190926_b is false.
     */
    private fun IInventory.getItems(): List<ItemStack> {
        val list = mutableListOf<ItemStack>()
        for (i in 0 until 9) {
            val stack = func_70301_a(i)
            if (!stack.func_190926_b()) {
                list += stack
            }
        }

        return list
    }

    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(inventory: IInventory): Boolean {
        val list = inventory.getItems().toMutableList()
        // An unequal count rejects the recipe before any pairing is tried.
        if (list.size != input.size) {
            return false
        }
        for (stack in input) {
            // The first candidate is taken greedily. It is either func_77951_h or equal by
            // func_77970_a to the input.
            val item = list.firstOrNull { it.func_77973_b() == stack.func_77973_b() &&
                    (it.func_77951_h() || ItemStack.func_77970_a(it, stack)) }
                    ?: return false

            // Removing the claimed stack stops duplicate inputs from matching the same grid stack
            // twice.
            list.remove(item)
        }

        return list.isEmpty()
    }

    override fun getCraftingResult(inventory: IInventory) = Array(output.size, { output[it].func_77946_l() })

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) = requirements.applyAll(player)

    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = craftTime
}
