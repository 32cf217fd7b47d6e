/*
 * Builds the farming settings of a berry bush from its item kit. The seed, farmed block and world
 * feature come from the kit, while growth time and disease chance are fixed. Constructing it adds
 * the bush to the farming guide under Bushes.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature

import net.minecraft.block.Block
import net.minecraft.item.Item

class BushData(kit: BerryItemKit): PlantData {

    override val phases: Int = kit.phases
    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    override val generator: BerryBushFeature = kit.feature
    /**
     * Both requirements use the kit level. Planting passes three times the kit experience and a
     * health check fifty times it, so experience 10 gives 30 and 500.
     */
    override val plantSeed: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 3)
    override val checkHealth: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 50)

    override val phaseTime: Int = 12000

    override val diseaseChance: Double = 0.2

    override val farmingPatch = FarmingPatches.bush

    init {
        initGuide(kit.level, "Bushes")
    }


}
