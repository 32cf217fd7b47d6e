/*
 * Describes how one kind of plant is farmed: its seed, farmed block, world generator, growth
 * phases, disease chance, and skill requirements for planting and health checks. Implementations
 * supply the values. The interface derives the total growth time, decides from environment and
 * patch checks whether a position can grow the plant, and registers the plant in the farming skill
 * guide.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.skill.guide.PlantedItemGuide
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

interface PlantData {

    val phases: Int

    val phaseTime: Int

    /**
     * Recomputed on each read, so 4 phases of 12000 give 48000.
     */
    val requiredGrowthTime get() = phases * phaseTime

    val diseaseChance: Double

    val plantSeed: SkillRequirements

    val checkHealth: SkillRequirements

    val seed: Item

    val block: Block

    val generator: BlockGenerator

    val farmingPatch: FarmingPatch

    /**
     * Defaults to AnyEnvironment. Implementations override it to restrict where the plant grows.
     */
    val farmingEnvironment: FarmingEnvironment get() = AnyEnvironment

    /**
     * The environment is checked first, and because && short-circuits, the patch check runs only
     * when the environment check passes.
     */
    fun canGrowHere(world: IWorld, pos: BlockPos) = farmingEnvironment.check(world, pos) && farmingPatch.check(world, pos)


    /**
     * Reads seed, farmingPatch and farmingEnvironment, so implementations call it from an init
     * block placed after those properties. Called earlier, their backing fields would still be
     * unset.
     */
    fun initGuide(level: Int, category: String) {

        val guide = PlantedItemGuide(
                level,
                ItemStack(seed),
                farmingPatch,
                farmingEnvironment.description
        )

        Skills.FARMING.skillGuide.addGuide(guide, category)

    }

}
