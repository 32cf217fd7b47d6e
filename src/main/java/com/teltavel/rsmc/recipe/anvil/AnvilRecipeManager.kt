/*
 * Holds the anvil recipe list and finds the recipe that matches a player's inventory. When the
 * object is first used, it fills a table of per-item hit values. It then builds the recipes into a
 * single list: shaped smithing and fletching recipes for each metal kit, trimming recipes for each
 * metal, gem and leather kit, and one untrimming recipe. Shaped and shapeless recipes also add a
 * guide entry to their skill's guide under a category. The same list is handed to the item value
 * mappers, and findMatchingRecipe scans it in insertion order, so recipes added earlier win when
 * several could match.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

/**
 * Singleton, so the hit table and the recipe list are shared by every caller; the public add
 * methods can still append recipes after initialization.
 */
object AnvilRecipeManager
{
    // Number of anvil hits each item adds to a recipe.
    // Defaults to 0 for items not present in the map.
    private val hitCounters = HashMap<Item, Int>()

    // Order matters here, because findMatchingRecipe returns the first accepted entry.
    private val recipes = ArrayList<IAnvilRecipe>()

    init
    {
        // Bar hit values rise by one per tier from bronze (1) to rune (9), arrowheads use the same
        // values, and links rise by one every two tiers, up to 5 for rune.
        setItemHitNumber(Items.field_151055_y, 1)
        setItemHitNumber(ItemLibrary.item_arrowshaft, 1)
        setItemHitNumber(ItemLibrary.kit_bronze.bar, 1)
        setItemHitNumber(ItemLibrary.kit_iron.bar, 2)
        setItemHitNumber(ItemLibrary.kit_silver.bar, 3)
        setItemHitNumber(ItemLibrary.kit_steel.bar, 4)
        setItemHitNumber(ItemLibrary.kit_black.bar, 5)
        setItemHitNumber(ItemLibrary.kit_gold.bar, 6)
        setItemHitNumber(ItemLibrary.kit_mithril.bar, 7)
        setItemHitNumber(ItemLibrary.kit_adamant.bar, 8)
        setItemHitNumber(ItemLibrary.kit_rune.bar, 9)
        setItemHitNumber(ItemLibrary.kit_bronze.links, 1)
        setItemHitNumber(ItemLibrary.kit_iron.links, 1)
        setItemHitNumber(ItemLibrary.kit_silver.links, 2)
        setItemHitNumber(ItemLibrary.kit_steel.links, 2)
        setItemHitNumber(ItemLibrary.kit_black.links, 3)
        setItemHitNumber(ItemLibrary.kit_gold.links, 3)
        setItemHitNumber(ItemLibrary.kit_mithril.links, 4)
        setItemHitNumber(ItemLibrary.kit_adamant.links, 4)
        setItemHitNumber(ItemLibrary.kit_rune.links, 5)
        setItemHitNumber(ItemLibrary.kit_bronze.arrowhead, 1)
        setItemHitNumber(ItemLibrary.kit_iron.arrowhead, 2)
        setItemHitNumber(ItemLibrary.kit_silver.arrowhead, 3)
        setItemHitNumber(ItemLibrary.kit_steel.arrowhead, 4)
        setItemHitNumber(ItemLibrary.kit_black.arrowhead, 5)
        setItemHitNumber(ItemLibrary.kit_gold.arrowhead, 6)
        setItemHitNumber(ItemLibrary.kit_mithril.arrowhead, 7)
        setItemHitNumber(ItemLibrary.kit_adamant.arrowhead, 8)
        setItemHitNumber(ItemLibrary.kit_rune.arrowhead, 9)

        //adding recipes for metal kits
        for (kit in ItemLibrary.metalKits) {
            // Every recipe of the kit is gated at the kit level plus an offset, and its experience
            // is a multiple of the doubled kit experience.
            val startLevel = kit.level
            val startExperience = kit.experience * 2
            // One shared key map serves all patterns below; each character a pattern uses must be
            // a key here, or addShapedRecipe throws.
            val keys = mapOf(
            'i' to ItemStack(kit.bar),
            's' to ItemStack(Items.field_151055_y),
            'l' to ItemStack(kit.links),
            'a' to ItemStack(ItemLibrary.item_arrowshaft),
            'h' to ItemStack(kit.arrowhead),
            'f' to ItemStack(Items.field_151008_G)
            )
            // For example, with kit level 10 and experience 5, startExperience is 10, so this
            // spade needs level 10 and gives 10, while the chestplate further down needs 29 and
            // gives 80.
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel, startExperience),
                arrayOf("i", "s", "s"),
            ItemStack(kit.spade),
                    keys
            )
            // A single bar yields four arrowheads, which the arrow recipe below consumes through
            // the 'h' key.
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+1, startExperience), arrayOf("i"), ItemStack(kit.arrowhead, 4), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+2, startExperience*2), arrayOf("ii"," s"," s"), ItemStack(kit.hoe), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+3, startExperience*2), arrayOf("i","i","s"), ItemStack(kit.sword), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+4, startExperience*2), arrayOf(" i","i ","s "), ItemStack(kit.scimitar), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+5, startExperience*2), arrayOf("i i"), ItemStack(kit.gauntlets), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+6, startExperience*3), arrayOf("iii"," s "," s "), ItemStack(kit.pickaxe), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+7, startExperience*3), arrayOf("i","i","i"), ItemStack(kit.nails, 3), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+8, startExperience*3), arrayOf("ii","is"," s"), ItemStack(kit.hatchet), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+9, startExperience*3), arrayOf(" i ","isi"," s "), ItemStack(kit.hammer), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+10, startExperience*4), arrayOf("i i","i i"), ItemStack(kit.boots), keys)
            // Four bars yield four links, which chainmail then consumes through the 'l' key.
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+11, startExperience*2), arrayOf("ii", "ii"), ItemStack(kit.links, 4), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+12, startExperience*5), arrayOf("iii", "i i",), ItemStack(kit.helmet), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+14, startExperience*5), arrayOf("ii", "ii", "i "), ItemStack(kit.shield), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+15, startExperience*6), arrayOf("iii", "iii"), ItemStack(kit.full_helmet), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+16, startExperience*6), arrayOf("ii", "ii", "ii"), ItemStack(kit.platecape), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+17, startExperience*7), arrayOf("iii", "i i", "i i"), ItemStack(kit.platelegs), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+17, startExperience*7), arrayOf(" i ", "iii", "iii"), ItemStack(kit.plateskirt), keys)
            // The only metal pattern built from links rather than bars.
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+18, startExperience*4), arrayOf("l l", "lll", "lll"), ItemStack(kit.chainmail), keys)
            addShapedRecipe(kit.materialName.capitalize(), SkillData(Skills.SMITHING, startLevel+19, startExperience*8), arrayOf("i i", "iii", "iii"), ItemStack(kit.chestplate), keys)

            // Trimming with the kit's bar is gated on Crafting at the kit level and grants no
            // experience.
            addTrimRecipe(kit.bar, kit.color, kit.level)

            // Arrows fall under Fletching at the kit's base level; with startExperience 20 the
            // experience is 20*4/5 = 16.
            addShapedRecipe("Arrows", SkillData(Skills.FLETCHING, startLevel, startExperience*4/5),
            arrayOf("h","a","f"), ItemStack(kit.arrow, 4),keys
            )

        }





        //adding recipes for gem kits
        for (kit in ItemLibrary.gemKits) {
            // Gem kits supply only a trimming recipe, keyed on the gem.
            addTrimRecipe(kit.gem, kit.color, kit.level)
        }

        //adding recipes for leather kits
        for (kit in ItemLibrary.leatherKits) {
            // Leather kits likewise supply only a trimming recipe, keyed on the kebbit leather.
            addTrimRecipe(kit.kebbit_leather, kit.color, kit.level)
        }




        // Added after every trimming recipe, so the trimming recipes are checked first during
        // matching.
        recipes.add(AnvilRecipeUntrimming())




        // Registers a reference to the mapper function, so the recipe list is read whenever the
        // mapper is invoked.
        ItemValueMappers.addMapper(::AnvilRecipeMapper)
    }

    // Runs value mapping over the whole recipe list.
    private fun AnvilRecipeMapper() = ItemValueMappers.doRecipeMapping(recipes)

    fun setItemHitNumber(item: Item, hits: Int) {
        // Keyed by item.item; registering the same key again overwrites the earlier value.
        hitCounters[item.item] = hits
    }

    fun getItemHitAmount(item: Item): Int {
        // Items never registered count as zero hits.
        return hitCounters[item.item] ?: 0
    }

    fun calculateHits(input: Array<ItemStack>): Int {
        // Sums one value per stack, not per item count, with a floor of one. For example, an iron
        // bar stack plus two stick stacks gives 2+1+1 = 4, and an input of only unregistered items
        // gives 1.
        return input.sumBy { getItemHitAmount(it.func_77973_b()) }.coerceAtLeast(1)
    }

    // Same rule as the array overload, for any iterable of stacks.
    fun calculateHits(input: Iterable<ItemStack>): Int {
        return input.sumBy { getItemHitAmount(it.func_77973_b()) }.coerceAtLeast(1)
    }

    // Wraps the item in a trimming recipe gated on Crafting at the given level with 0.0
    // experience.
    private fun addTrimRecipe(trimItem: Item, color: Int, level: Int) {
        recipes.add(
                AnvilRecipeTrimming(trimItem, color,
                        SkillRequirements().require(Skills.CRAFTING, level, 0.0))
        )
    }

    //Builds a shaped recipe from rows of mapped characters; spaces are empty slots
    fun addShapedRecipe(category: String,requirement: SkillData, rows: Array<out String>, output: ItemStack, map: Map<Char, ItemStack>)
    {
        // The width comes from the first row, so every row must be at least that long or the
        // indexing below fails.
        val width = rows[0].length
        val height = rows.size
        val entries = rows.joinToString("") { it }
        // Slots are filled row by row. For example, rows "ii"," s"," s" give width 2, height 3 and
        // entries "ii s s", so slots 0 and 1 hold bars, 2 and 4 are empty, and 3 and 5 hold
        // sticks.
        val inputs = Array(width * height) { i ->
            val c = entries[i]
            if (c == ' ') {
                ItemStack.field_190927_a
            } else {
                map[c] ?: throw IllegalArgumentException("no ItemStack mapping for $c")
            }
        }
        // The skill requirement, the grid size and the flattened inputs go into the recipe, with
        // the single output wrapped in an array.
        val recipe = AnvilShapedRecipe(SkillRequirements().require(requirement), width, height, inputs, arrayOf(output))
        recipes.add(recipe)

        //Adds guide for recipe
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe,"Anvil Shaped Recipe",requirement.level,output),category)
    }

    // The output array must not be empty, because the guide entry below uses its first stack.
    fun addShapelessRecipe(category: String, input: Array<ItemStack>, output: Array<ItemStack>, requirement: SkillData)
    {
        // Unlike shaped recipes, inputs are passed as given with no grid size.
        val recipe = AnvilShapelessRecipe(SkillRequirements().require(requirement), input, output)
        recipes.add(recipe)

        //Adds guide for recipe
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe,"Anvil Shapeless Recipe",requirement.level,output.first()),category)
    }

    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): IAnvilRecipe?
    {
        // The access check runs before the inventory match, and the first recipe that passes both
        // is returned, or null if none does.
        return recipes.find { it.canPlayerAccess(player) && it.matches(inv) }
    }
}
