/*
 * Registers all smelter and jewelry recipes once, when the object initializes, and finds the
 * recipe a player may use for an inventory. Cook times come from a per-item tick table filled from
 * the ore kits. A recipe's default cook time is summed from that table at the moment the recipe is
 * added. Each added recipe is also published as a guide entry in its skill's guide. Lookup walks
 * the list in registration order.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

import kotlin.math.pow
import kotlin.math.sqrt

object SmeltingRecipeManager {

    /**
     * Ticks per single item. setItemCookNumber overwrites any earlier value for the same item, and
     * items never set count as 0.
     */
    private val cookCounters = HashMap<Item, Int>()
    private val recipes = ArrayList<ISmeltingRecipe>()

    init {
        //Register the smelting time of every ore.
        for (ore in ItemLibrary.oreKits)
            // This must come before the recipes below. Each recipe keeps the cook time computed
            // when it was added, so registering ores later would leave those recipes with lower
            // times, never under 1.
            setItemCookNumber(ore.item, ore.smeltingTicks)

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 0, 6.25),
                arrayOf(ItemLibrary.kit_ore_copper.item.getStack(), ItemLibrary.kit_ore_tin.item.getStack()),
                arrayOf(ItemLibrary.kit_bronze.bar.getStack()))

        // successRate is only handed to the recipe here. Recipes that omit it get the default of
        // 1.0.
        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 15, 12.5),
                arrayOf(ItemLibrary.kit_ore_iron.item.getStack()),
                arrayOf(ItemLibrary.kit_iron.bar.getStack()),
                successRate = 0.5)

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 20, 14.0),
                arrayOf(ItemLibrary.kit_ore_silver.item.getStack()),
                arrayOf(ItemLibrary.kit_silver.bar.getStack()))

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 30, 17.5),
                arrayOf(ItemLibrary.kit_ore_iron.item.getStack(), ItemLibrary.kit_ore_coal.item.stack(2)),
                arrayOf(ItemLibrary.kit_steel.bar.getStack()))

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 34, 21.25),
                arrayOf(ItemLibrary.kit_steel.bar.getStack(), ItemLibrary.kit_ore_coal.item.getStack()),
                arrayOf(ItemLibrary.kit_black.bar.getStack()),
                successRate = 0.25)

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 40, 22.5),
                arrayOf(ItemLibrary.kit_ore_gold.item.getStack()),
                arrayOf(ItemLibrary.kit_gold.bar.getStack()))

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 60, 30.0),
                arrayOf(ItemLibrary.kit_ore_mithril.item.getStack(), ItemLibrary.kit_ore_coal.item.stack(4)),
                arrayOf(ItemLibrary.kit_mithril.bar.getStack()))

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 75, 37.5),
                arrayOf(ItemLibrary.kit_ore_adamant.item.getStack(), ItemLibrary.kit_ore_coal.item.stack(6)),
                arrayOf(ItemLibrary.kit_adamant.bar.getStack()))

        addShapelessRecipe("Smelting",
                SkillData(Skills.SMITHING, 90, 50.0),
                arrayOf(ItemLibrary.kit_ore_rune.item.getStack(), ItemLibrary.kit_ore_coal.item.stack(8)),
                arrayOf(ItemLibrary.kit_rune.bar.getStack()))

        //Sand into glass, with a fixed cook time.
        addShapelessRecipe("Smelting",
                SkillData(Skills.CRAFTING, 0, 5.0),
                arrayOf(Blocks.field_150354_m.getStack()),
                arrayOf(Blocks.field_150359_w.getStack()),
                cookTime = 40)

        // Every metal is paired with every gem, giving four jewelry recipes per pair. All of them
        // use the crafting skill and a guide category named after the gem.
        val metals = ItemLibrary.metalKits
        val gems = ItemLibrary.gemKits
        for (metal in metals) {
            val bar = metal.bar.getStack()
            val metalLevel = metal.level.toDouble().pow(2)

            for (gem in gems) {
                val gemStack = gem.gem.getStack()
                val gemLevel = gem.level.toDouble().pow(2)
                // The base level combines both levels as a square root of summed squares,
                // truncated. For example, metal 20 and gem 15 give sqrt(400 + 225) = 25, so ring
                // 30, necklace 35, bracelet 40 and amulet 45.
                val finalLevel = sqrt(gemLevel + metalLevel).toInt()
                // Experience is the summed kit experience, scaled by 1.05, 1.10, 1.15 or 1.2 as
                // the level offset rises by 5 at each step.
                val baseExp = metal.experience + gem.experience

                addShapelessRecipe(gem.materialName.capitalize(),
                        SkillData(Skills.CRAFTING, finalLevel + 5, baseExp * 1.05),
                        arrayOf(ItemLibrary.item_mould_ring.getStack(), gemStack, bar),
                        arrayOf(ItemJewelry.getItem(ItemLibrary.item_ring, metal, gem)))

                addShapelessRecipe(gem.materialName.capitalize(),
                        SkillData(Skills.CRAFTING, finalLevel + 10, baseExp * 1.10),
                        arrayOf(ItemLibrary.item_mould_necklace.getStack(), gemStack, bar),
                        arrayOf(ItemJewelry.getItem(ItemLibrary.item_necklace, metal, gem)))

                addShapelessRecipe(gem.materialName.capitalize(),
                        SkillData(Skills.CRAFTING, finalLevel + 15, baseExp * 1.15),
                        arrayOf(ItemLibrary.item_mould_bracelet.getStack(), gemStack, bar),
                        arrayOf(ItemJewelry.getItem(ItemLibrary.item_bracelet, metal, gem)))

                addShapelessRecipe(gem.materialName.capitalize(),
                        SkillData(Skills.CRAFTING, finalLevel + 20, baseExp * 1.2),
                        arrayOf(ItemLibrary.item_mould_amulet.getStack(), gemStack, bar),
                        arrayOf(ItemJewelry.getItem(ItemLibrary.item_unstrung_amulet, metal, gem)))
            }
        }

        // Registered last; the lambda maps this object's recipe list whenever it is called.
        ItemValueMappers.addMapper { ItemValueMappers.doRecipeMapping(recipes) }
    }

    fun setItemCookNumber(item: Item, time: Int) {
        cookCounters[item] = time
    }

    fun getItemCookAmount(item: Item): Int {
        return cookCounters[item] ?: 0
    }

    /**
     * Multiplies each stack's registered item ticks by its func_190916_E value and sums the
     * results. An empty array, or one with only unregistered items, gives 0, which is raised to 1.
     * For example, one item set to 100 plus one unset item gives 100.
     */
    fun calculateCookTime(input: Array<ItemStack>): Int {
        return input.sumBy { getItemCookAmount(it.func_77973_b()) * it.func_190916_E() }.coerceAtLeast(1)
    }

    /**
     * Same sum as the array version, but for any iterable.
     */
    fun calculateCookTime(input: Iterable<ItemStack>): Int {
        return input.sumBy { getItemCookAmount(it.func_77973_b()) * it.func_190916_E() }.coerceAtLeast(1)
    }

    /**
     * The cookTime default is evaluated from this call's input unless the caller passes a fixed
     * value. output.first() throws on an empty array, so every recipe needs at least one output,
     * and only that first stack appears in the guide.
     */
    private fun addShapelessRecipe(category: String, requirement: SkillData, input: Array<ItemStack>, output: Array<ItemStack>,
                                   cookTime: Int = calculateCookTime(input), successRate:Double = 1.0) {
        val requirements = SkillRequirements().require(requirement)
        val recipe = SmeltingShapelessRecipe(requirements, input, output, cookTime, successRate)
        recipes.add(recipe)
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "Smelter Shapeless Recipe", requirement.level, output.first()), category)
    }

    fun findMatchingRecipe(player: PlayerEntity, inventory: IInventory): ISmeltingRecipe? {
        // When several recipes match, the earliest registered wins, so reordering the init block
        // can change the result. canPlayerAccess is checked before matches, and null is returned
        // when nothing fits.
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inventory) }
    }

}
