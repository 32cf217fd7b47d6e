/*
 * Sets up one rune tier: an altar block, rune, talisman and orb items, and a world-gen altar
 * feature, each registered through pre under a name built from the kit name. The tier value fixes
 * the required level, experience and multiple-rune step. The altar's skill requirements and the
 * skill-guide entries added in postInit both use those numbers. mapValues prices the talisman and
 * orb from the rune's value, and the orb's price also reads the cosmic kit's rune.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.world.gen.feature.RuneAltarFeature
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.util.text.StringTextComponent

class RuneItemKit(name: String, val tierValue: Double, val color: Int) :
    ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Triangular number minus one: tier 1 gives 0, tier 2 gives (2*3/2)-1 = 2, tier 4 gives 9.
     */
    val level = ((tierValue * (tierValue + 1.0) / 2.0).toInt() - 1)
    val exp = 0.5 * tierValue + 4.5
    /**
     * Tier 2 gives 4+10 = 14, so extra runes unlock at levels 14, 28 and so on.
     */
    private val multipleLevel = (tierValue * tierValue).toInt() + 10

    /**
     * Must stay below level, exp and multipleLevel, because runeAltar reads them during
     * construction and Kotlin initializes properties in declaration order. The talisman and
     * feature below read altar, so they must come after it.
     */
    val altar =
        pre(runeAltar(), "block_rune_altar_$name", ItemGroups.runecrafting)
    val rune: Item = pre(Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)), "item_rune_$name")
    val talisman: Item =
        tint(
            pre(
                ItemTalisman(Item.Properties().func_200916_a(ItemGroups.runecrafting).func_200917_a(1), altar),
                "item_talisman_$name"
            ), 0xFFFFFF, color
        )
    val orb: Item =
        tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)), "item_orb_$name"), 0xFFFFFF, color)

    val feature = pre(
        RuneAltarFeature(altar.func_176223_P()),
        "feature_rune_altar_$name"
    ) as RuneAltarFeature

    private fun runeAltar(): Block {
        val craftingRequirements = SkillRequirements().require(Skills.RUNECRAFTING, level, exp)
        // Charging uses the same level but Magic experience forty times the crafting amount, e.g.
        // 200 for exp 5.0.
        val chargingRequirements = SkillRequirements().require(Skills.MAGIC, level, exp * 40.0)

        return BlockRuneAltar(
            RUNE_ALTAR_PROPERTIES,
            craftingRequirements,
            multipleLevel,
            chargingRequirements,
            this
        )
    }

    override fun postInit() {
        val runeStack = getStack(rune)
        val craftGuide = ItemGuide(level,
            runeStack,
            StringTextComponent("You can now craft ").func_150257_a(runeStack.func_200301_q()),
            StringTextComponent("Able to craft ").func_150257_a(runeStack.func_200301_q())
        )
        Skills.RUNECRAFTING.skillGuide.addGuide(craftGuide, "Runes")

        // Runs between the single-rune and orb entries, so the Runes, Multiple Runes and Orbs
        // categories are filled in that order.
        multipleRuneGuides()

        val orbStack = getStack(orb)
        val chargeGuide = ItemGuide(level,
            orbStack,
            StringTextComponent("You can now charge ").func_150257_a(orbStack.func_200301_q()),
            StringTextComponent("Able to charge ").func_150257_a(orbStack.func_200301_q())
        )
        Skills.MAGIC.skillGuide.addGuide(chargeGuide, "Orbs")
    }

    // One guide per multiple of multipleLevel up to 300, each adding one more rune to the craft
    private fun multipleRuneGuides() {
        // 300 / 14 = 21 guides, for levels 14 to 294 and 2 to 22 runes each.
        for (i in 1..300 / multipleLevel) {
            val runeStack = stack(rune, i + 1)
            val craftGuide = ItemGuide(multipleLevel * i,
                runeStack,
                StringTextComponent("You can now craft ${i + 1}x ").func_150257_a(runeStack.func_200301_q()),
                StringTextComponent("Able to craft ${i + 1} ").func_150257_a(runeStack.func_200301_q())
            )
            Skills.RUNECRAFTING.skillGuide.addGuide(craftGuide, "Multiple Runes")
        }
    }

    /**
     * With rune value 10 and cosmic rune value 20, the orb is (640 + 320) * 9 / 10 = 864 and the
     * talisman is 100.
     */
    override fun mapValues() {
        talisman.value = rune.value * 10
        // An orb is worth 90% of 64 runes plus 16 cosmic runes
        orb.value = ((rune.value * 64 + ItemLibrary.kit_cosmic.rune.value * 16) * 9) / 10
    }
}

/**
 * Like block_rune_altar_stone: cannot be broken by hand or blown up.
 */
private val RUNE_ALTAR_PROPERTIES = Block.Properties.func_200945_a(Material.field_151576_e)
        .func_200947_a(SoundType.field_185851_d)
        .func_200948_a(-1.0f, 10000f)
