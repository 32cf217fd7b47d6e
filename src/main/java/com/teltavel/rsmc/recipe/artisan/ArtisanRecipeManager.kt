/*
 * Builds one fixed list of artisan recipes and answers lookups against it. The init block calls
 * the add helpers in a set order. Each helper expands the item kits (gems, leathers, woods, runes,
 * metals) into shaped or shapeless recipes through addShapedRecipe and addShapelessRecipe. Both of
 * those append to the private list and file a RecipeGuide under the guide of the skill the recipe
 * requires. A few recipe objects, the skill-cape trims and the potion recipe, are appended
 * directly. findMatchingRecipe scans the list in insertion order, so when several recipes fit, the
 * one registered first wins.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.block_charming_table
import com.teltavel.rsmc.library.item.ItemLibrary.block_potion_crucible
import com.teltavel.rsmc.library.item.ItemLibrary.block_smelter
import com.teltavel.rsmc.library.item.ItemLibrary.block_smithing_anvil
import com.teltavel.rsmc.library.item.ItemLibrary.block_trap_deadfall
import com.teltavel.rsmc.library.item.ItemLibrary.gemKits
import com.teltavel.rsmc.library.item.ItemLibrary.item_amulet
import com.teltavel.rsmc.library.item.ItemLibrary.item_arrowshaft
import com.teltavel.rsmc.library.item.ItemLibrary.item_bowstring
import com.teltavel.rsmc.library.item.ItemLibrary.item_chisel
import com.teltavel.rsmc.library.item.ItemLibrary.item_elemental_staff
import com.teltavel.rsmc.library.item.ItemLibrary.item_empty_vial
import com.teltavel.rsmc.library.item.ItemLibrary.item_fishing_bait_rod
import com.teltavel.rsmc.library.item.ItemLibrary.item_fishing_big_net
import com.teltavel.rsmc.library.item.ItemLibrary.item_fishing_cage
import com.teltavel.rsmc.library.item.ItemLibrary.item_fishing_harpoon
import com.teltavel.rsmc.library.item.ItemLibrary.item_fishing_lure_rod
import com.teltavel.rsmc.library.item.ItemLibrary.item_fishing_small_net
import com.teltavel.rsmc.library.item.ItemLibrary.item_hammer_stone
import com.teltavel.rsmc.library.item.ItemLibrary.item_knife
import com.teltavel.rsmc.library.item.ItemLibrary.item_mould_amulet
import com.teltavel.rsmc.library.item.ItemLibrary.item_mould_bracelet
import com.teltavel.rsmc.library.item.ItemLibrary.item_mould_necklace
import com.teltavel.rsmc.library.item.ItemLibrary.item_mould_ring
import com.teltavel.rsmc.library.item.ItemLibrary.item_orb_uncharged
import com.teltavel.rsmc.library.item.ItemLibrary.item_rune_essence
import com.teltavel.rsmc.library.item.ItemLibrary.item_staff
import com.teltavel.rsmc.library.item.ItemLibrary.item_unstrung_amulet
import com.teltavel.rsmc.library.item.ItemLibrary.item_wool_ball
import com.teltavel.rsmc.library.item.ItemLibrary.kit_apple
import com.teltavel.rsmc.library.item.ItemLibrary.kit_banana
import com.teltavel.rsmc.library.item.ItemLibrary.kit_blackberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_blueberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_bronze
import com.teltavel.rsmc.library.item.ItemLibrary.kit_cabbage
import com.teltavel.rsmc.library.item.ItemLibrary.kit_cadavaberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_cherry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_coconut
import com.teltavel.rsmc.library.item.ItemLibrary.kit_common
import com.teltavel.rsmc.library.item.ItemLibrary.kit_cosmic
import com.teltavel.rsmc.library.item.ItemLibrary.kit_curry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_dwellberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_flax
import com.teltavel.rsmc.library.item.ItemLibrary.kit_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_jangerberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_limpwurt
import com.teltavel.rsmc.library.item.ItemLibrary.kit_onion
import com.teltavel.rsmc.library.item.ItemLibrary.kit_opal
import com.teltavel.rsmc.library.item.ItemLibrary.kit_orange
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_copper
import com.teltavel.rsmc.library.item.ItemLibrary.kit_papaya
import com.teltavel.rsmc.library.item.ItemLibrary.kit_pineapple
import com.teltavel.rsmc.library.item.ItemLibrary.kit_poisonivy
import com.teltavel.rsmc.library.item.ItemLibrary.kit_raspberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_redberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_sapphire
import com.teltavel.rsmc.library.item.ItemLibrary.kit_snapegrass
import com.teltavel.rsmc.library.item.ItemLibrary.kit_sweetcorn
import com.teltavel.rsmc.library.item.ItemLibrary.kit_tomato
import com.teltavel.rsmc.library.item.ItemLibrary.kit_whiteberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_wood_common
import com.teltavel.rsmc.library.item.ItemLibrary.leatherKits
import com.teltavel.rsmc.library.item.ItemLibrary.metalKits
import com.teltavel.rsmc.library.item.ItemLibrary.runeKits
import com.teltavel.rsmc.library.item.ItemLibrary.woodKits
import com.teltavel.rsmc.skill.SkillBase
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
import net.minecraft.item.Items

/**
 * As a Kotlin object, its init block runs once, on first access, so every recipe is registered
 * before findMatchingRecipe can run.
 */
object ArtisanRecipeManager
{
    // Declared above the init block so it is already constructed when the helpers append to it.
    // Its insertion order is the match priority used by findMatchingRecipe.
    private val recipes: ArrayList<ArtisanRecipe> = ArrayList()

    init
    {
        // Each helper appends in turn, so recipes from earlier helpers are tried before later ones
        // in findMatchingRecipe.
        addUtilityBlockRecipes()
        addMouldRecipes()
        addToolRecipes()
        addSpinningRecipes()
        addGemRecipes()
        addLeatherRecipes()
        addPouchRecipes()
        addFletchingRecipes()
        addStaffRecipes()
        addSkillCapeRecipes()

        // Secondary Ore
        addShapelessRecipe("Misc", arrayOf(getStack(kit_ore_copper.item)), arrayOf(getStack(Items.field_151137_ax)), SkillData(Skills.CRAFTING, 0, 0.0))

        // Six filled cells in a 3x3 grid give six vials for 25 experience. Blank cells become
        // empty stacks in addShapedRecipe.
        addShapedRecipe("Glass", arrayOf(
                " g ",
                "g g",
                "ggg"
        ), mapOf('g' to getStack(Blocks.field_150359_w)), stack(item_empty_vial, 6), SkillData(Skills.CRAFTING, 0, 25.0))
        // Uses the same material as the vial recipe, in four cells, but needs Crafting 15 and
        // gives 4 uncharged orbs for 68.5 experience.
        addShapedRecipe("Glass", arrayOf(
                " g ",
                "g g",
                " g "
        ), mapOf('g' to getStack(Blocks.field_150359_w)), stack(item_orb_uncharged, 4), SkillData(Skills.CRAFTING, 15, 68.5))

        // Added after every generated recipe, so findMatchingRecipe only reaches it when none of
        // them matched.
        recipes.add(ArtisanRecipePotion)
        // The lambda reads the list itself, not a snapshot, so the mapper sees whatever the list
        // holds when it is called.
        ItemValueMappers.addMapper { ItemValueMappers.doRecipeMapping(recipes) }
    }

    private fun addUtilityBlockRecipes()
    {
        addShapedRecipe("Utility", arrayOf(
                "ccc",
                "cfc",
                "ccc"
        ), mapOf('c' to getStack(Blocks.field_150347_e), 'f' to getStack(Blocks.field_150460_al)), getStack(block_smelter), SkillData(Skills.CRAFTING, 0, 15.0))
        addShapedRecipe("Utility", arrayOf(
                "iii",
                " i ",
                "lll"
        ), mapOf('i' to getStack(kit_bronze.bar), 'l' to getStack(kit_wood_common.log)), getStack(block_smithing_anvil), SkillData(Skills.CRAFTING, 0, 15.0))
        addShapedRecipe("Utility", arrayOf(
                "i i",
                "i i",
                "isi"
        ), mapOf('i' to getStack(kit_bronze.bar),
                's' to getStack(Blocks.field_150348_b)), getStack(block_potion_crucible), SkillData(Skills.CRAFTING, 0, 15.0))
        // The only utility block with a level gate, Crafting 15, and it gives 150 experience
        // against 15 for the other three.
        addShapedRecipe("Utility", arrayOf(
                "ccc",
                "isi",
                "iii"
        ), mapOf('c' to getStack(kit_cosmic.rune),
                'i' to getStack(kit_iron.bar),
                's' to getStack(kit_sapphire.gem)), getStack(block_charming_table), SkillData(Skills.CRAFTING, 15, 150.0))

    }

    private fun addMouldRecipes()
    {
        // One mapping is shared by all four moulds, so only the pattern tells them apart. A full
        // 3x3 grid gives the amulet mould, and the same grid with an empty centre gives the ring
        // mould.
        val clay = mapOf('c' to getStack(Items.field_151119_aD))
        addShapedRecipe("Tools", arrayOf(
                "ccc",
                "ccc",
                "ccc"
        ), clay, getStack(item_mould_amulet), SkillData(Skills.CRAFTING, 0, 0.0))
        addShapedRecipe("Tools", arrayOf(
                "ccc",
                "ccc"
        ), clay, getStack(item_mould_bracelet), SkillData(Skills.CRAFTING, 0, 0.0))
        addShapedRecipe("Tools", arrayOf(
                "cc",
                "cc",
                "cc"
        ), clay, getStack(item_mould_necklace), SkillData(Skills.CRAFTING, 0, 0.0))
        addShapedRecipe("Tools", arrayOf(
                "ccc",
                "c c",
                "ccc"
        ), clay, getStack(item_mould_ring), SkillData(Skills.CRAFTING, 0, 0.0))
    }

    private fun addToolRecipes()
    {
        val stoneAndStick = mapOf('c' to getStack(Blocks.field_150347_e), 's' to getStack(Items.field_151055_y))
        // stoneAndStick is reused by the hammer, the knife and the chisel. The knife is a 2x2
        // diagonal and the chisel a 1x2 column.
        addShapedRecipe("Tools", arrayOf(" c ", "csc", " s "), stoneAndStick, getStack(item_hammer_stone), SkillData(Skills.CRAFTING, 0, 10.0))

        addShapedRecipe("Tools", arrayOf("c ", " s"), stoneAndStick, getStack(item_knife), SkillData(Skills.CRAFTING, 0, 10.0))
        addShapedRecipe("Tools", arrayOf("c", "s"), stoneAndStick, getStack(item_chisel), SkillData(Skills.CRAFTING, 0, 10.0))
        addShapelessRecipe("Tools", arrayOf(getStack(Items.field_151145_ak), getStack(kit_bronze.bar)), arrayOf(getStack(Items.field_151033_d)), SkillData(Skills.CRAFTING, 0, 10.0))
        addShapedRecipe("Tools", arrayOf(
                "ss",
                "ss"
        ), mapOf('s' to getStack(item_bowstring)), getStack(item_fishing_small_net), SkillData(Skills.CRAFTING, 0, 10.0))
        addShapedRecipe("Tools", arrayOf(
                "pp",
                "bb",
                "pp"
        ), mapOf('p' to getStack(kit_wood_common.planks), 'b' to getStack(kit_bronze.bar)), getStack(item_fishing_cage), SkillData(Skills.CRAFTING, 0, 10.0))
        addShapedRecipe("Tools", arrayOf(
                "  s",
                " sb",
                "s b"
        ), mapOf('s' to getStack(Items.field_151055_y), 'b' to getStack(item_bowstring)), getStack(item_fishing_bait_rod), SkillData(Skills.CRAFTING, 5, 15.0))
        // Same layout as the bait rod except the bottom-right cell, which makes the lure rod a
        // separate recipe at level 10 for 25 experience.
        addShapedRecipe("Tools", arrayOf(
                "  s",
                " sb",
                "s f"
        ), mapOf('s' to getStack(Items.field_151055_y), 'b' to getStack(item_bowstring), 'f' to getStack(Items.field_151008_G)), getStack(item_fishing_lure_rod), SkillData(Skills.CRAFTING, 10, 25.0))

        addShapedRecipe("Tools", arrayOf(
                "sss",
                "sss",
                "sss"
        ), mapOf('s' to getStack(item_bowstring)), getStack(item_fishing_big_net), SkillData(Skills.CRAFTING, 15, 50.0))

        // A single column three cells tall. At level 25 with 100 experience it is the highest tool
        // in this group.
        addShapedRecipe("Tools", arrayOf(
                "i",
                "s",
                "b"
        ), mapOf('i' to getStack(kit_bronze.bar), 's' to getStack(Items.field_151055_y), 'b' to getStack(item_bowstring)), getStack(item_fishing_harpoon), SkillData(Skills.CRAFTING, 25, 100.0))

    }

    private fun addSpinningRecipes()
    {
        // Sixteen block types, each turned into its own one-input shapeless recipe below.
        val wools = arrayOf(Blocks.field_196602_ba, Blocks.field_196556_aL, Blocks.field_196567_aW,
                Blocks.field_196568_aX, Blocks.field_196565_aU, Blocks.field_196563_aS, Blocks.field_196569_aY,
                Blocks.field_196559_aO, Blocks.field_196564_aT, Blocks.field_196561_aQ, Blocks.field_196558_aN,
                Blocks.field_196557_aM, Blocks.field_196562_aR, Blocks.field_196566_aV, Blocks.field_196570_aZ,
                Blocks.field_196560_aP)
        // output and experience are built once, and the same instances are handed to every wool
        // recipe.
        val output = arrayOf(getStack(item_wool_ball))
        val experience = SkillData(Skills.CRAFTING, 0, 2.5)
        wools.forEach { addShapelessRecipe("Spinning", arrayOf(getStack(it)), output, experience) }
        addShapelessRecipe("Spinning", arrayOf(getStack(kit_flax.harvest)), arrayOf(getStack(item_bowstring)), SkillData(Skills.CRAFTING, 5, 15.0))
    }

    private fun addGemRecipes()
    {
        // Each gem kit yields a cutting chain, an armour ladder and one amulet-stringing recipe
        // per metal kit, all filed under the capitalised material name.
        gemKits.forEach { gem ->
            val level = gem.level
            val experience = gem.experience
            val name = gem.materialName.capitalize()

            addShapelessRecipe(name, arrayOf(getStack(gem.uncut_gem), getStack(item_chisel)), arrayOf(getStack(gem.gem)), SkillData(Skills.CRAFTING, level, experience))
            // Cutting a gem again gives 4 gemscale and needs 3 levels more than cutting the uncut
            // gem, for the same experience.
            addShapelessRecipe(name, arrayOf(getStack(gem.gem), getStack(item_chisel)), arrayOf(stack(gem.gemscale, 4)), SkillData(Skills.CRAFTING, level + 3, experience))

            val g = mapOf('g' to getStack(gem.gemscale))
            // The armour ladder adds a level offset and scales experience. For a gem with level 20
            // and experience 10, gloves need 25 for 20 experience, boots 30 for 40, and the chest
            // 38 for 80.
            addShapedRecipe(name, arrayOf("g g"), g, getStack(gem.gloves), SkillData(Skills.CRAFTING, level + 5, experience * 2))
            addShapedRecipe(name, arrayOf("g g",
                    "g g"), g, getStack(gem.boots), SkillData(Skills.CRAFTING, level + 10, experience * 4))
            addShapedRecipe(name, arrayOf("ggg",
                    "g g"), g, getStack(gem.hood), SkillData(Skills.CRAFTING, level + 12, experience * 5))
            addShapedRecipe(name, arrayOf("gg",
                    "gg",
                    "g "), g, getStack(gem.bulwark), SkillData(Skills.CRAFTING, level + 14, experience * 5))
            addShapedRecipe(name, arrayOf("gg",
                    "gg",
                    "gg"), g, getStack(gem.mantle), SkillData(Skills.CRAFTING, level + 16, experience * 6))
            addShapedRecipe(name, arrayOf("ggg",
                    "g g",
                    "g g"), g, getStack(gem.legs), SkillData(Skills.CRAFTING, level + 17, experience * 7))
            addShapedRecipe(name, arrayOf(
                    "g g",
                    "ggg",
                    "ggg"), g, getStack(gem.chest), SkillData(Skills.CRAFTING, level + 18, experience * 8))

            // One stringing recipe for every metal and gem pair. Each needs level 0, gives 4
            // experience and takes one wool ball.
            metalKits.forEach {
                val unstrung = ItemJewelry.getItem(item_unstrung_amulet, it, gem)
                val strung = ItemJewelry.getItem(item_amulet, it, gem)
                addShapelessRecipe(name, arrayOf(unstrung, getStack(item_wool_ball)), arrayOf(strung), SkillData(Skills.CRAFTING, 0, 4.0))
            }
        }
    }

    private fun addLeatherRecipes()
    {
        leatherKits.forEach { leather ->
            val level = leather.level
            // Leather experience is scaled down before the multipliers. A kit with experience 10
            // gives 8 for cutting and 64 for the chest.
            val experience = leather.experience * 0.8
            val armor = getStack(leather.kebbit_leather)
            val name = leather.materialName.capitalize()

            // The hide plus a knife gives the leather used by every armour piece below, at level +
            // 3.
            addShapelessRecipe(name, arrayOf(getStack(leather.kebbit_hide), getStack(item_knife)), arrayOf(armor), SkillData(Skills.CRAFTING, level + 3, experience))

            val g = mapOf('g' to armor)

            // Same shapes, offsets and multipliers as the gem ladder, except the chest needs level
            // + 19.
            addShapedRecipe(name, arrayOf("g g"), g, getStack(leather.vambrace), SkillData(Skills.CRAFTING, level + 5, experience * 2))
            addShapedRecipe(name, arrayOf("g g", "g g"), g, getStack(leather.boots), SkillData(Skills.CRAFTING, level + 10, experience * 4))
            addShapedRecipe(name, arrayOf("ggg", "g g"), g, getStack(leather.cowl), SkillData(Skills.CRAFTING, level + 12, experience * 5))
            addShapedRecipe(name, arrayOf("gg", "gg", "g "), g, getStack(leather.buckler), SkillData(Skills.CRAFTING, level + 14, experience * 5))
            addShapedRecipe(name, arrayOf("gg", "gg", "gg"), g, getStack(leather.cloak), SkillData(Skills.CRAFTING, level + 16, experience * 6))
            addShapedRecipe(name, arrayOf("ggg", "g g", "g g"), g, getStack(leather.legs), SkillData(Skills.CRAFTING, level + 17, experience * 7))
            addShapedRecipe(name, arrayOf("g g", "ggg", "ggg"), g, getStack(leather.chest), SkillData(Skills.CRAFTING, level + 19, experience * 8))
        }
    }

    private fun addPouchRecipes()
    {

    }

    private fun addFletchingRecipes()
    {
        // One mutable map is shared across every wood. 'k' stays fixed and 'l' is overwritten on
        // each pass. Earlier recipes keep their logs because addShapedRecipe resolves every
        // character into its input list at call time.
        val map = HashMap<Char, ItemStack>()
        map['k'] = getStack(item_knife)
        val longbow = arrayOf(
                " l",
                "lk",
                "l ")
        val shortbow = arrayOf(
                " l",
                "lk",
                " l")
        val staff = arrayOf(
                "l ",
                "lk",
                "l ")
        // A single column with the knife on top, distinct from the three-row bow and staff shapes.
        val deadfall = arrayOf(
                "k",
                "l",
                "l")
        val bin = arrayOf(
                "l l",
                "lkl",
                "lll")

        woodKits.forEach {
            map['l'] = getStack(it.log)

            val level = it.level
            val name = it.materialName.capitalize()

            // The shaft count grows by 4 for every full 15 levels, using integer division. Level 0
            // gives 4, level 14 also gives 4, and level 30 gives 12. Experience is half the kit's
            // value.
            addShapelessRecipe(name, arrayOf(getStack(it.log), getStack(item_knife)), arrayOf(stack(item_arrowshaft, 4 * (1 + level / 15))), SkillData(Skills.FLETCHING, it.level, it.experience * 0.5))
            // The trap count is level / 15 + 1, so level 20 gives 2 traps.
            addShapedRecipe(name, deadfall, map, stack(block_trap_deadfall, (it.level / 15) + 1), SkillData(Skills.FLETCHING, it.level, it.experience))
            // Bows are made in two steps. The shaped recipe gives the unstrung bow, and the
            // shapeless recipe after it adds a bowstring.
            addShapedRecipe(name, shortbow, map, getStack(it.unstrung_shortbow), SkillData(Skills.FLETCHING, it.level, it.experience * 1.5))
            addShapelessRecipe(name, arrayOf(getStack(it.unstrung_shortbow), getStack(item_bowstring)), arrayOf(getStack(it.shortbow)), SkillData(Skills.FLETCHING, it.level, it.experience * 1.5))
            addShapedRecipe(name, longbow, map, getStack(it.unstrung_longbow), SkillData(Skills.FLETCHING, it.level, it.experience * 1.5))
            addShapelessRecipe(name, arrayOf(getStack(it.unstrung_longbow), getStack(item_bowstring)), arrayOf(getStack(it.longbow)), SkillData(Skills.FLETCHING, it.level, it.experience * 1.5))
            addShapedRecipe(name, staff, map, ItemStaff.getItem(item_staff, it), SkillData(Skills.FLETCHING, it.level, it.experience * 1.5))
            // Gives 3 bins at double the kit experience, the highest multiplier in this helper.
            addShapedRecipe(name, bin, map, stack(it.bin, 3), SkillData(Skills.FLETCHING, it.level, it.experience * 2.0))
        }
    }

    private fun addStaffRecipes()
    {
        // Each wood is combined with each rune kit, so the number of staff recipes is the product
        // of the two kit counts.
        woodKits.forEach { wood ->
            val staff = ItemStaff.getItem(item_staff, wood)
            val sqrLevel = (wood.level * wood.level).toDouble()
            runeKits.forEach { rune ->
                val sqrRuneLevel = (rune.level * rune.level).toDouble()
                val sqr = sqrLevel + sqrRuneLevel

                // Required level is the length of the (wood level, rune level) vector
                val lvl = Math.sqrt(sqr).toInt()
                // For example, wood level 15 and rune level 20 give sqrt(225 + 400) = 25, while 10
                // and 10 give sqrt(200) ≈ 14.14, truncated to 14. Experience is wood.experience
                // plus five times rune.exp, and the delay is 160 instead of the default 80.
                addShapelessRecipe("Staves", arrayOf(getStack(rune.orb), staff), arrayOf(ItemElementalStaff.getItem(item_elemental_staff, wood, rune)), SkillData(Skills.CRAFTING, lvl, wood.experience + rune.exp * 5.0), 160)
            }
        }
    }

    // Registers a cape crafting recipe for the skill and, from the same cape stack, a trim recipe.
    private fun addSkillCapeRecipe(item: Item, base: SkillBase)
    {
        // Returns quietly when there is no cape for the skill or no stack for it, so neither
        // recipe is added.
        val tier = ItemLibrary.getSkillCape(base) ?: return
        val output = getStack(tier) ?: return
        val untrimmed = output
        // Both recipes require level 100 in the cape's own skill and give no experience.
        val level = SkillData(base, 100, 0.0)
        // Eight wool balls surround the skill's ingredient, with a delay of 200.
        addShapedRecipe("Skill Cape", arrayOf(
                "www",
                "wiw",
                "www"
        ), mapOf('w' to getStack(item_wool_ball), 'i' to getStack(item)), untrimmed, level, 200)
        // The trimmed stack is built from the cape stack and given the "trimmed" key set to true.
        // ArtisanRecipeSkillCapeTrim receives both stacks and the same requirement.
        val trimmed = untrimmed.func_77946_l()
        trimmed.func_196082_o().func_74757_a("trimmed", true)
        recipes.add(ArtisanRecipeSkillCapeTrim(untrimmed, trimmed, level))
    }

    private fun addSkillCapeRecipes()
    {
        // 28 calls, each pairing one skill with the centre ingredient of its cape.
        addSkillCapeRecipe(kit_redberry.harvest, Skills.CONSTITUTION)
        addSkillCapeRecipe(kit_cadavaberry.harvest, Skills.MINING)
        addSkillCapeRecipe(kit_raspberry.harvest, Skills.SUMMONING)
        addSkillCapeRecipe(kit_dwellberry.harvest, Skills.CONSTRUCTION)
        addSkillCapeRecipe(kit_blueberry.harvest, Skills.MAGIC)
        addSkillCapeRecipe(kit_jangerberry.harvest, Skills.RUNECRAFTING)
        addSkillCapeRecipe(kit_blackberry.harvest, Skills.THIEVING)
        addSkillCapeRecipe(kit_whiteberry.harvest, Skills.DEFENCE)
        addSkillCapeRecipe(kit_poisonivy.harvest, Skills.HUNTER)
        addSkillCapeRecipe(kit_onion.harvest, Skills.HERBLORE)
        addSkillCapeRecipe(kit_flax.harvest, Skills.CRAFTING)
        addSkillCapeRecipe(kit_cabbage.harvest, Skills.WOODCUTTING)
        addSkillCapeRecipe(kit_tomato.harvest, Skills.SMITHING)
        addSkillCapeRecipe(kit_sweetcorn.harvest, Skills.FIREMAKING)
        addSkillCapeRecipe(kit_limpwurt.harvest, Skills.STRENGTH)
        addSkillCapeRecipe(kit_snapegrass.harvest, Skills.PRAYER)
        addSkillCapeRecipe(kit_apple.harvest, Skills.COOKING)
        addSkillCapeRecipe(kit_cherry.harvest, Skills.ATTACK)
        addSkillCapeRecipe(kit_banana.harvest, Skills.RANGED)
        addSkillCapeRecipe(kit_orange.harvest, Skills.FLETCHING)
        addSkillCapeRecipe(kit_curry.harvest, Skills.FARMING)
        addSkillCapeRecipe(kit_pineapple.harvest, Skills.FISHING)
        addSkillCapeRecipe(kit_papaya.harvest, Skills.AGILITY)
        addSkillCapeRecipe(kit_coconut.harvest, Skills.SLAYER)
        addSkillCapeRecipe(item_rune_essence, Skills.WILL)
        addSkillCapeRecipe(kit_opal.gemscale, Skills.WARDING)
        addSkillCapeRecipe(kit_common.kebbit_hide, Skills.EVASION)
        addSkillCapeRecipe(item_bowstring, Skills.SIGHT)
    }

    // Flattens a text grid into a row-major input array. Every row must be as long as the first,
    // because the width comes from rows[0] and the indices run to width times height.
    private fun addShapedRecipe(category: String, rows: Array<String>, mappings: Map<Char, ItemStack>, output: ItemStack, requirement: SkillData, delay: Int = 80)
    {
        val w = rows[0].length
        val h = rows.size
        val st = rows.joinToString(separator = "")
        // For rows "c ", " s" the width is 2, the height is 2 and the string is "c  s", so the
        // input is [c stack, empty, empty, s stack]. A character with no mapping throws
        // IllegalArgumentException at registration.
        val input = (0 until w * h).map { val c = st[it]; if (c == ' ') ItemStack.field_190927_a else mappings[c] ?: throw IllegalArgumentException("no ItemStack mapping for $c") }
        val recipe = ArtisanShapedRecipe(SkillRequirements().require(requirement), w, h, input.toTypedArray(), arrayOf(output), delay)
        recipes.add(recipe)
        // The guide entry is filed under the required skill's guide and shows the required level
        // and the output stack.
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "Artisan Shaped Recipe", requirement.level, output), category)
    }

    // The output array must not be empty, because the guide entry uses output.first(), which
    // throws on an empty array.
    private fun addShapelessRecipe(category: String, input: Array<ItemStack>, output: Array<ItemStack>, requirement: SkillData, delay: Int = 80)
    {
        val shapeless = ArtisanShapelessRecipe(SkillRequirements().require(requirement), input, output, delay)
        recipes.add(shapeless)
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(shapeless, "Artisan Shapeless Recipe", requirement.level, output.first()), category)
    }

    // Returns the first recipe in registration order that the player can access and that matches
    // the inventory, or null when none does.
    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): ArtisanRecipe? = recipes.find { it.canPlayerAccess(player) && it.matches(inv) }
}
