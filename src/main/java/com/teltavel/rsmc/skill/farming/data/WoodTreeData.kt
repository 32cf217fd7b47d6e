/*
 * Turns a WoodItemKit into PlantData for farming. Phases, seed, block, generator and the farming
 * skill requirements all come from the kit's values. Phase time, disease chance and the tree patch
 * are fixed.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.BorderedPatch
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.item.Item

import kotlin.math.pow

class WoodTreeData(kit: WoodItemKit<*>): PlantData {
    /**
     * The product is truncated toward zero, so a tierValue of 1.5 gives 3 phases and 1.2 gives 2.
     */
    override val phases: Int = (kit.tierValue * 2.0).toInt()
    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    override val generator: BlockGenerator =  kit.feature as BlockGenerator
    override val plantSeed: SkillRequirements = SkillRequirements()
        .require(Skills.FARMING, kit.level, kit.experience / 4.0)
    override val checkHealth: SkillRequirements = SkillRequirements()
        .require(Skills.FARMING, kit.level, (kit.experience / 4.0).pow(2) * 4)
    override val phaseTime = 24000
    override val diseaseChance = 0.2
    override val farmingPatch: BorderedPatch = FarmingPatches.tree

    /**
     * Property initializers run in declaration order before this block, so every value above is
     * set when initGuide runs.
     */
    init {
        initGuide(kit.level, "Wood Trees")
    }
}
