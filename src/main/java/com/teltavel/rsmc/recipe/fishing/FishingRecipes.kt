/*
 * Builds the fishing catch table once from the item library's fish kits, and reports which catches
 * fit a given world position and tool. For each kit, the init block picks an include or exclude
 * biome predicate. addBiomeRecipe then both stores a FishingRecipeBiome and publishes a fishing
 * guide entry under "Catches". The predicate's label and the kit's location text together form
 * that entry's text.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.FishingGuide

import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

object FishingRecipes {
    private val recipes = ArrayList<FishingRecipe>()

    init {
        for (fish in ItemLibrary.fishKits) {
            val biomeList = fish.biomesList.second
            // invertBiomeCheck switches to the exclusion predicate. With an empty biome array, the
            // inclusion check matches no biome and the exclusion check matches every biome.
            val biomeCheck = if (fish.invertBiomeCheck) {
                notInBiomeList(biomeList)
            } else {
                inBiomeList(biomeList)
            }
            addBiomeRecipe(fish.tool, fish.source, fish.biomesList.first, fish.level, fish.experience, fish.raw.getStack(), biomeCheck.first, biomeCheck.second)
        }
    }

    /**
     * The label and predicate are returned together, so the guide text always agrees with the
     * check that the recipe actually runs.
     */
    fun inBiomeList(biomes: Array<Biome>): Pair<String, (biome: Biome) -> Boolean> {
        return Pair("Available") {
            biomes.contains(it)
        }
    }

    fun notInBiomeList(biomes: Array<Biome>): Pair<String, (biome: Biome) -> Boolean> {
        return Pair("Not available") {
            !biomes.contains(it)
        }
    }

    fun findMatchingRecipes(world: World, pos: BlockPos, tool: ItemStack): List<FishingRecipe> {
        // Returns every matching recipe in registration order, not just the first, and an empty
        // list when none match.
        return recipes.filter {
            it.matches(world, pos, tool)
        }
    }

    private fun addBiomeRecipe(item: Item, source:Block, location: String, level: Int, exp: Double, result:ItemStack, type:String, biomeChecker:(biome: Biome) -> Boolean) {
        val recipe = FishingRecipeBiome(item, source, SkillRequirements().require(Skills.FISHING, level, exp), arrayOf(result), biomeChecker)
        recipes.add(recipe)
        // The guide text joins the predicate's label and the kit's location text, giving
        // "Available in " or "Not available in " followed by the location.
        addGuide(item, result, level, "$type in $location", source)
    }

    private fun addGuide(item: Item, result: ItemStack, level: Int, text: String, source: Block) {
        // The description holds the text line first, then the component returned for the source
        // block; both are spread into FishingGuide's trailing arguments.
        val description = arrayOf<ITextComponent>(StringTextComponent(text), source.func_200291_n())
        val guide = FishingGuide(item, result, level, *description)
        Skills.FISHING.skillGuide.addGuide(guide, "Catches")
    }
}
