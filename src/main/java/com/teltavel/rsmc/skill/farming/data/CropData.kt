/*
 * Builds the farming settings of a single-block crop from its item kit, with fixed growth time and
 * disease chance, and adds it to the farming guide under Crops.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.block.Block
import net.minecraft.item.Item

class CropData(kit: CropItemKit): PlantData {

    override val phases: Int = kit.phases
    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    override val generator: SingleBlockFeature = kit.feature

    /**
     * Planting passes half the kit experience and a health check five times it, so experience 8
     * gives 4.0 and 40.
     */
    override val plantSeed: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience / 2.0)
    override val checkHealth = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 5)

    /**
     * With a kit of 4 phases, requiredGrowthTime is 4 * 6000 = 24000.
     */
    override val phaseTime: Int = 6000

    override val diseaseChance: Double = 0.1

    override val farmingPatch = FarmingPatches.crop


    init {
        initGuide(kit.level, "Crops")
    }


}
