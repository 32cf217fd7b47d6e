/*
 * Builds the farming settings of a herb from its item kit, with four fixed phases and a 0.4
 * disease chance, and adds it to the farming guide under Herbs.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.block.Block
import net.minecraft.item.Item

class HerbData(kit: HerbItemKit): PlantData {

    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    override val generator: SingleBlockFeature = kit.feature
    override val plantSeed: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    /**
     * Planting passes the kit experience unchanged and a health check ten times it.
     */
    override val checkHealth: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 10)


    /**
     * With four phases, requiredGrowthTime is 4 * 12000 = 48000.
     */
    override val phases = 4

    override val phaseTime: Int = 12000

    override val diseaseChance: Double = 0.4

    override val farmingPatch = FarmingPatches.herb

    init {
        initGuide(kit.level, "Herbs")
    }

}
