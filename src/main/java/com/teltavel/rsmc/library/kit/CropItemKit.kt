/*
 * Bundles one crop tier: a harvestable crop block, a farming block, a tinted seed and crop item,
 * and a world-gen feature that places a single crop block, all scaled by tierValue. Construction
 * builds them in declaration order. mapValues prices the crop from the seed, and postInit adds the
 * crop to the herblore ingredients.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.CropColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.farming.data.CropData
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.effects.PotionEffect
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.item.Item

class CropItemKit(name: String, val tierValue: Double, val phases: Int, val color: Int, val potionEffect: PotionEffect) : ItemKit(name, 1F / tierValue.toFloat()), SeedProvider, HarvestProvider {
    val level = ((tierValue - 1f) * 10).toInt()
    /**
     * Tier 2.0 gives level 10 and experience 18.0.
     */
    val experience = tierValue * 9.0
    /**
     * The tier is squared, then truncated: tier 2.0 gives 4, and tier 3.5 gives 12 (from 12.25).
     */
    val featureChance = (tierValue * tierValue).toInt()
    val plant = pre(
        ItemFactories.harvestBlock(level, experience, this, 3, 8),
        "block_crop_${name}",
        ItemGroups.farming
    )

    /**
     * Uses one shared CropColorHandler for every crop, while the berry and fruit kits each build a
     * PlantColorHandler from their own color.
     */
    val farming = ItemFactories.farming("block_farming_crop_${name}", CropColorHandler)

    override val seed = pre(
        ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_crop_seed_${name}"
    ).tint(color)

    override val harvest = pre(
        Item(Item.Properties().func_200916_a(ItemGroups.farming)),
        "item_crop_${name}"
    ).tint(0xFFFFFF, color)

    /**
     * Builds a new CropData on every read.
     */
    val plantData get() = CropData(this)

    /**
     * Reads the block state of plant, so plant must be initialised first.
     */
    val feature = pre(
        SingleBlockFeature(plant.func_176223_P()),
        "feature_crop_${name}"
    )

    override fun mapValues() {
        harvest.value = seed.value / 4
    }

    override fun postInit() {
        HerbloreData.addIngredient(harvest, PotionIngredient(ItemLibrary.potionIngredientRequirements, color, potionEffect))
    }
}
