/*
 * Builds the farming settings of a fruit tree from its item kit, with the phase count fixed at 6.
 * It replaces the default environment with TropicalEnvironment, so canGrowHere also requires that
 * environment and the guide entry under Fruit Trees shows its description.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.TropicalEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.item.Item

class FruitTreeData(kit: FruitItemKit<*>): PlantData {

    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    /**
     * The cast throws ClassCastException during construction if the kit's feature is not a
     * BlockGenerator.
     */
    override val generator: BlockGenerator = kit.feature as BlockGenerator
    override val plantSeed: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    /**
     * The health check passes the experience squared, so experience 12 gives 144.
     */
    override val checkHealth: SkillRequirements = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * kit.experience)


    override val phases = 6

    /**
     * requiredGrowthTime is 6 * 36000 = 216000.
     */
    override val phaseTime = 36000

    override val diseaseChance: Double = 0.25

    override val farmingPatch = FarmingPatches.fruit
    override val farmingEnvironment = TropicalEnvironment

    init {
        initGuide(kit.level, "Fruit Trees")
    }


}
