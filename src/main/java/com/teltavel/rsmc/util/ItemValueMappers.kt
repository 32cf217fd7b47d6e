package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.item.ItemStack

object ItemValueMappers {

    private val mappers = arrayListOf<() -> Unit>()

    init {
        // Registered first, so kit mapping runs before any mapper added later.
        addMapper(::mapKits)
    }

    fun addMapper(mapper: () -> Unit) {
        mappers.add(mapper)
    }

    fun applyMappers() {
        // Mappers run in the order they were added. Kits map once more at the end, since storage
        // blocks are valued from the bars and gems the recipe mappers value.
        mappers.forEach { it() }
        mapKits()
    }

    private fun mapKits() {
        ItemLibrary.kitSystems.forEach {
            (it as KitSystem<ItemKit>).forEach(ItemKit::mapValues)
        }
    }

    fun doRecipeMapping(input: Array<ItemStack>, output: Array<ItemStack>) {
        // With no output stack, no value is set.
        val out = output.getOrNull(0) ?: return

        val sum = input
            .filter { it.func_77973_b() !is SpecialContainerItem }
            .sumBy { it.getValue() * it.func_190916_E() }

        // Each output item is worth 90% of the ingredients' value, split over the output count
        out.func_77973_b().setValue((((sum * 9) / out.func_190916_E()) / 10))
    }

    fun doRecipeMapping(recipes: Iterable<RSMCRecipe>) {
        recipes.forEach { doRecipeMapping(it.input, it.output) }
    }

}
