/*
 * Bundles one fruit tree tier: harvestable leaves, a farming block, a juice liquid, a tinted seed,
 * a fruit item tied to that liquid, and a tree feature built by the caller. Values scale from
 * tierValue. Construction order matters, because harvest needs liquid and feature needs leaves.
 * postInit registers a Herblore juicing guide, the liquid as a potion mixin and the fruit as an
 * ingredient, while mapValues prices the fruit and the juice.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.FruitTreeData
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.skill.herblore.effects.PotionEffect
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig

/**
 * T must be both a tree feature and a BlockGenerator. featureSupplier receives a flag and the
 * leaves block, and uses them to build T.
 */
class FruitItemKit<T>(name: String, val tierValue: Double, featureSupplier: (Boolean, Block) -> T, val color: Int, fruitColor: Int, val potionEffect: PotionEffect, vararg leafColors: Int) : ItemKit(name, 1.0f / tierValue.toFloat()), HarvestProvider where T : AbstractTreeFeature<NoFeatureConfig>, T : BlockGenerator {

    /**
     * Tier 2.0 gives level 25 and experience 30.0, so the leaves award 15.0.
     */
    val level = ((tierValue - 1f) * 15).toInt() + 10
    val experience = tierValue * 15.0

    val leaves = ItemFactories.harvestLeaves("block_leaves_${name}", level, experience / 2, this, *leafColors)
    val farming = ItemFactories.farming("block_farming_fruit_${name}", PlantColorHandler(Colors.COLOR_WOOD_COMMON, Colors.COLOR_LEAVES_WILLOW, fruitColor))

    val liquid = pre(
        Item(Item.Properties().func_200916_a(ItemGroups.herblore)),
        "item_liquid_${name}"
    ).tint(0xFFFFFF, color)

    override val seed = pre(
        ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_fruit_seed_${name}"
    ).tint(color)

    /**
     * The fruit carries a Herblore requirement at this kit's level and experience, plus the liquid
     * item, so liquid must be built above this line.
     */
    override val harvest = pre(
        ItemFruit(Item.Properties().func_200916_a(ItemGroups.farming), SkillRequirements().require(Skills.HERBLORE, level, experience), liquid),
        "item_fruit_${name}"
    )

    val feature = pre(
        featureSupplier(false, leaves),
        "feature_tree_${name}"
    )

    val plantData get() = FruitTreeData(this)

    override fun postInit() {
        val stack = ItemStack(harvest)
        val guide = ItemGuide(
            level,
            stack,
            StringTextComponent("You can now juice ").func_150257_a(stack.func_200301_q()),
            StringTextComponent("Able to juice ").func_150257_a(stack.func_200301_q())
        )
        Skills.HERBLORE.skillGuide.addGuide(guide, "Juicing")

        // Tier 2.0 gives the mixin an experience argument of 150.0 and an integer argument of 3.
        HerbloreData.addLiquid(liquid, PotionMixin(SkillRequirements().require(Skills.HERBLORE, level, (tierValue + 1) * 50), tierValue.toInt() + 1, 0.0, color))
        HerbloreData.addIngredient(harvest, PotionIngredient(ItemLibrary.potionIngredientRequirements, color, potionEffect))
    }

    override fun mapValues() {
        harvest.value = seed.value / 4
        // Harvest is assigned first, so this line reads its new value. Seed 80 gives fruit 20, and
        // with water at 10 the liquid gets 27.
        liquid.value = (harvest.value + ItemLibrary.item_liquid_water.value) * 9 / 10
    }
}
