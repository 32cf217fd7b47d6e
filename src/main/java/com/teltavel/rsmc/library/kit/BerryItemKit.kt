/*
 * Bundles what one berry bush tier needs: harvestable and farming leaf blocks, a tinted seed and
 * berry item, and a world-gen bush feature with its spawn chance, all derived from tierValue.
 * Properties are built in declaration order during construction. mapValues later prices the berry
 * from the seed, and postInit registers the berry as a herblore ingredient.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.farming.data.BushData
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.effects.PotionEffect
import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature
import net.minecraft.item.Item

class BerryItemKit(
    name: String,
    val tierValue: Double,
    val phases: Int,
    val color: Int,
    val potionEffect: PotionEffect
) : ItemKit(name, 1F / tierValue.toFloat()), HarvestProvider {

    /**
     * Tier 2.0 gives level 10 and experience 6.0 (2 × 3). The kit's second argument is 1 /
     * tierValue, which is 0.5 here.
     */
    val level = ((tierValue - 1f) * 10).toInt()
    val experience = tierValue * (tierValue + 1.0)
    val leaves = ItemFactories.harvestLeaves("block_leaves_${name}", level, experience, this, Colors.COLOR_LEAVES_OAK, color)
    val farming = ItemFactories.farming("block_farming_bush_${name}", PlantColorHandler(Colors.COLOR_WOOD_COMMON, Colors.COLOR_LEAVES_OAK, color))

    override val seed = pre(
        ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_bush_seed_${name}"
    ).tint(color)

    override val harvest = pre(
        Item(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_berry_${name}"
    ).tint(0xFFFFFF, color)

    /**
     * Builds a new BushData on every read.
     */
    val plantData get() = BushData(this)

    /**
     * Uses the leaves block state, so leaves must be declared above this line.
     */
    val feature = pre(
        BerryBushFeature(leaves.func_176223_P()),
        "feature_bush_${name}"
    )
    /**
     * Tier 2.0 gives 20, and tier 1.0 gives 0.
     */
    val featureChance = ((tierValue - 1.0) * 20.0).toInt()

    override fun mapValues() {
        // A seed value of 40 gives the berry a value of 10.
        harvest.value = seed.value / 4
    }

    override fun postInit() {
        HerbloreData.addIngredient(harvest, PotionIngredient(ItemLibrary.potionIngredientRequirements, color, potionEffect))
    }
}
