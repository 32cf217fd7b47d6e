/*
 * Holds a fixed list of skill-gated smelting recipes that is filled once, when the object is first
 * used. Ore-to-bar recipes are added as shapeless lists, and jewelry and glass recipes as shaped
 * patterns. Both add methods wrap the given SkillData in a SkillRequirements before storing the
 * recipe. findMatchingRecipe walks the list in insertion order, so the order of the add calls
 * decides which recipe wins when several could match.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import kotlin.math.pow
import kotlin.math.sqrt

object SmeltingRecipeManagerLegacy {
    /**
     * Insertion order is lookup priority, since findMatchingRecipe returns the first hit.
     */
    private val recipes = ArrayList<ISmeltingRecipe>()

    init {
        //Bronze
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 6.25), arrayOf(ItemStack(ItemLibrary.kit_ore_copper.item), ItemStack(ItemLibrary.kit_ore_tin.item)), arrayOf(ItemStack(ItemLibrary.kit_bronze.bar)))
        //Iron
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 12.5), arrayOf(ItemStack(ItemLibrary.kit_ore_iron.item)), arrayOf(ItemStack(ItemLibrary.kit_iron.bar)), 0.5)
        //Silver
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 13.75), arrayOf(ItemStack(ItemLibrary.kit_ore_silver.item)), arrayOf(ItemStack(ItemLibrary.kit_silver.bar)))
        //Steel
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 17.5), arrayOf(ItemStack(ItemLibrary.kit_ore_iron.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item)), arrayOf(ItemStack(ItemLibrary.kit_steel.bar)))
        //Black
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 20.0), arrayOf(ItemStack(ItemLibrary.kit_ore_iron.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item)), arrayOf(ItemStack(ItemLibrary.kit_black.bar)))
        // A second route to the black bar, from a steel bar plus one coal, passing 0.2 as
        // successRate instead of the default 1.0.
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 35.0), arrayOf(ItemStack(ItemLibrary.kit_steel.bar), ItemStack(ItemLibrary.kit_ore_coal.item)), arrayOf(ItemStack(ItemLibrary.kit_black.bar)), 0.2)
        //Gold
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 22.5), arrayOf(ItemStack(ItemLibrary.kit_ore_gold.item)), arrayOf(ItemStack(ItemLibrary.kit_gold.bar)))
        //Mithril
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 30.0), arrayOf(ItemStack(ItemLibrary.kit_ore_mithril.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item)), arrayOf(ItemStack(ItemLibrary.kit_mithril.bar)))
        //Adamant
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 37.5), arrayOf(ItemStack(ItemLibrary.kit_ore_adamant.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item)), arrayOf(ItemStack(ItemLibrary.kit_adamant.bar)))
        //Rune
        addShapelessRecipe(SkillData(Skills.SMITHING, 0, 50.0), arrayOf(ItemStack(ItemLibrary.kit_ore_rune.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item), ItemStack(ItemLibrary.kit_ore_coal.item)), arrayOf(ItemStack(ItemLibrary.kit_rune.bar)))

        //Jewelry recipes
        val metalKits: KitSystem<MetalItemKit> = ItemLibrary.metalKits
        val gemKits: KitSystem<GemItemKit> = ItemLibrary.gemKits
        // Crosses every metal kit with every gem kit, adding four jewelry pieces per pair.
        for (m in metalKits) {
            // One map is reused for every gem, and each piece passes a copy with its own mould
            // under 'm'. This works because addShapedRecipe resolves the keys into its own array
            // before the next 'g' overwrite.
            val map = HashMap<Char, ItemStack>()
            // The bar under 'i' stays the same for every gem of this metal, so it is set once
            // outside the gem loop.
            map['i'] = ItemStack(m.bar)
            val mLevel = m.level.toDouble().pow(2.0)
            for (g in gemKits) {
                map['g'] = ItemStack(g.gem)
                val gLevel = g.level.toDouble().pow(2.0)
                // Combines the two levels as the length of a vector, truncated to an Int; for
                // example, metal level 3 and gem level 4 give sqrt(9 + 16) = 5.
                val mean = sqrt(gLevel + mLevel).toInt()
                // Each piece below scales this summed experience by 1.05 to 1.20 as the pieces
                // grow harder.
                val exp = m.experience + g.experience
                // With mean 5, the ring needs level 10, the necklace 15, the bracelet 20 and the
                // amulet 25. The rows "g", "i", "m" form a one-wide, three-high column: gem on
                // top, bar in the middle, mould at the bottom.
                addShapedRecipe(SkillData(Skills.CRAFTING, mean + 5, exp * 1.05), arrayOf("g", "i", "m"), ItemJewelry.getItem(ItemLibrary.item_ring, m, g), map + ('m' to ItemStack(ItemLibrary.item_mould_ring)))
                addShapedRecipe(SkillData(Skills.CRAFTING, mean + 10, exp * 1.10), arrayOf("g", "i", "m"), ItemJewelry.getItem(ItemLibrary.item_necklace, m, g), map + ('m' to ItemStack(ItemLibrary.item_mould_necklace)))
                addShapedRecipe(SkillData(Skills.CRAFTING, mean + 15, exp * 1.15), arrayOf("g", "i", "m"), ItemJewelry.getItem(ItemLibrary.item_bracelet, m, g), map + ('m' to ItemStack(ItemLibrary.item_mould_bracelet)))
                addShapedRecipe(SkillData(Skills.CRAFTING, mean + 20, exp * 1.20), arrayOf("g", "i", "m"), ItemJewelry.getItem(ItemLibrary.item_unstrung_amulet, m, g), map + ('m' to ItemStack(ItemLibrary.item_mould_amulet)))
            }
        }

        //Misc. recipes
        addShapedRecipe(
                SkillData(Skills.CRAFTING, 0, 20.0), arrayOf("s"),
                ItemStack(Blocks.field_150359_w),
                mapOf('s' to ItemStack(Blocks.field_150354_m))
        )
    }

    fun addShapedRecipe(requirement: SkillData, rows: Array<String>, output: ItemStack, map: Map<Char, ItemStack>) {
        // Width is taken from the first row, so every row is expected to have that same length,
        // and an empty rows array throws here.
        val width = rows[0].length
        val height = rows.size
        val inputs = Array(width * height) { ItemStack.field_190927_a }
        // Joining the rows gives a row-major string, so index k is column + row * width, the same
        // layout SmeltingShapedRecipe reads with input[column + l * width].
        val pattern = rows.joinToString("", transform = {it})

        for (k in 0 until width * height) {
            val key = pattern[k]
            // A pattern character with no map entry throws. Because the init block calls this
            // method, such an error surfaces when the object is first initialized.
            inputs[k] = map[key] ?: throw IllegalArgumentException("no ItemStack mapping for " + key.toString())
        }

        recipes.add(SmeltingShapedRecipe(SkillRequirements().require(requirement), width, height, inputs, arrayOf(output)))
    }

    fun addShapelessRecipe(requirement: SkillData, input: Array<ItemStack>, output: Array<ItemStack>, successRate: Double = 1.0) {
        // Unlike shaped recipes, the input array is passed as given, and a chance other than the
        // default 1.0 can be supplied.
        recipes.add(SmeltingShapelessRecipe(SkillRequirements().require(requirement), input, output, successRate = successRate))
    }

    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): ISmeltingRecipe? {
        // Returns null when no recipe is both accessible to the player and matched by the
        // inventory. Otherwise it returns the earliest-registered recipe that meets both
        // conditions.
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inv) }
    }
}
