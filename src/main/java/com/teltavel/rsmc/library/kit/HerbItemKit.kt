/*
 * Builds one herb's blocks, items and worldgen feature, deriving its level, experience, selection
 * weight and feature chance from a single tier value. Each item is passed through pre with its
 * name and tinted with the herb colour. postInit adds a Herblore cleaning guide and registers the
 * clean herb as a potion ingredient. mapValues prices the grimy and clean herbs from the seed's
 * value, so the seed needs its value first.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.HerbData
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.item.Item
import net.minecraft.util.text.StringTextComponent

class HerbItemKit(
    name: String,
    val tierValue: Double,
    val color: Int
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * Truncated toward zero: tier 1 gives level 0, and tier 2.5 gives 12.
     */
    val level = ((tierValue - 1) * 8).toInt()
    /**
     * Tier 2.5 gives 20.0 experience.
     */
    val experience = tierValue * 8
    /**
     * Truncated like level: tier 2.5 gives 20.
     */
    val featureChance = (tierValue * 8).toInt()
    val plant = tint(
        pre(ItemFactories.harvestBlock(level, experience, this, 5, 8), "block_herb_$name", ItemGroups.farming), color)
    val farming = ItemFactories.farming("block_farming_herb_$name", PlantColorHandler(color))
    override val seed = tint(
        pre(ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)), "item_herb_seed_$name"), color)
    val clean = tint(
        pre(Item(Item.Properties().func_200916_a(ItemGroups.herblore)), "item_herb_$name"), color, 0xFFFFFF)
    override val harvest = tint(
        pre(ItemHerbGrimy(
            Item.Properties().func_200916_a(ItemGroups.herblore),
            SkillRequirements().require(Skills.HERBLORE, level, experience),
            this
        ), "item_grimy_$name"), color, 0xFFFFFF, Colors.COLOR_BRONZE)

    /**
     * Each read builds a new HerbData from this kit.
     */
    val plantData
        get() = HerbData(this)

    val feature = pre(SingleBlockFeature(plant.func_176223_P()), "feature_herb_$name") as SingleBlockFeature


    override fun postInit() {
        val equivalent = harvest.getStack()
        Skills.HERBLORE.skillGuide.addGuide(ItemGuide(level, equivalent,
            StringTextComponent("You can now clean ").func_150257_a(equivalent.func_200301_q()),
            StringTextComponent("Right click to clean a ").func_150257_a(equivalent.func_200301_q())
        ), "Cleaning")

        // The mixing requirement uses tierValue * 50 experience, not the cleaning experience; tier
        // 2 gives 100 experience and a 0.02 factor.
        HerbloreData.addHerb(clean, PotionMixin(
            SkillRequirements().require(Skills.HERBLORE, level, tierValue * 50), 0, tierValue * 0.01, color))
    }

    override fun mapValues() {
        // Order matters: clean is priced from harvest, so harvest must be set first; a seed worth
        // 40 gives a grimy herb 10 and a clean one 9.
        harvest.setValue(seed.getValue() / 4)
        clean.setValue(harvest.getValue() * 9 / 10)
    }
}
