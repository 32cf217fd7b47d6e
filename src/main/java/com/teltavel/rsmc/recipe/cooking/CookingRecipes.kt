/*
 * Builds, on first access of the object, a table of cooking recipes keyed by the item of each
 * recipe's first input: eight vanilla raw-to-cooked pairs plus one recipe per fish kit. Each
 * registration also adds a CookingGuide to the cooking skill's guide under its category. A value
 * mapper is registered that links every recipe's inputs to its outputs whenever the mapper runs.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills.COOKING
import com.teltavel.rsmc.skill.guide.CookingGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

object CookingRecipes {
    private val recipes = hashMapOf<Item, CookingRecipe>()

    init {
        // Every vanilla pair needs level 0, gives 12.5 experience and stops burning at level 35.
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_151147_al), ItemStack(Items.field_151157_am))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_151082_bd), ItemStack(Items.field_151083_be))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_151076_bf), ItemStack(Items.field_151077_bg))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_196087_aX), ItemStack(Items.field_196104_bb))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_179558_bo), ItemStack(Items.field_179559_bp))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_196086_aW), ItemStack(Items.field_196102_ba))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_179561_bm), ItemStack(Items.field_179557_bn))
        addRecipe("Vanilla", 0, 12.5, 35, ItemStack(Items.field_151174_bG), ItemStack(Items.field_151168_bH))

        ItemLibrary.fishKits.forEach {
            addRecipe(
                "Fish",  // Category for the overview
                it.level,  // Level required to use this recipe
                it.experience * 1.25,  // 25% more exp than the kit's base value
                it.noBurn,  // Level required to not burn
                it.raw.stack,  // Input
                it.cooked.stack // Output
            )
        }

        // Value mapping from each recipe's inputs to its outputs
        ItemValueMappers.addMapper { recipes.values.forEach { ItemValueMappers.doRecipeMapping(it.inputs, it.outputs) } }
    }

    /**
     * Single-input form: wraps the input in a one-element array and forwards it to the array form.
     */
    private fun addRecipe(
        category: String,
        level: Int,
        experience: Double,
        noBurn: Int,
        input: ItemStack,
        vararg outputs: ItemStack
    ) = addRecipe(category, level, experience, noBurn, arrayOf(input), *outputs)

    private fun addRecipe(
        category: String,
        level: Int,
        experience: Double,
        noBurn: Int,
        inputs: Array<ItemStack>,
        vararg outputs: ItemStack
    ) {
        // Needed because the first input's item becomes the map key below.
        require(inputs.isNotEmpty()) { "Failed requirement." }

        val cookingRecipe = CookingRecipe(
            requirements = SkillRequirements()
                .require(COOKING, level, experience),
            noBurnLevel = noBurn,
            inputs = inputs,
            outputs = arrayOf(*outputs)
        )

        val item = inputs.first().func_77973_b()
        // A second recipe with the same first-input item replaces the earlier map entry, yet both
        // still get a guide entry.
        recipes[item] = cookingRecipe

        val cookingGuide = CookingGuide(cookingRecipe)
        COOKING.skillGuide.addGuide(cookingGuide, category)
    }

    /**
     * Returns null when no recipe is keyed by this item.
     */
    fun getRecipe(item: Item) = recipes[item]
}
