/*
 * Boosts a plant when a given compost block lies directly beneath it, returning fixed growth and
 * disease factors that default to 1.0.
 */
package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class PlantBoosterCompost(private val block: Block, private val growthBonus: Double = 1.0, private val diseaseBonus: Double = 1.0) : PlantBooster
{
    override fun matches(world: World, pos: BlockPos): Boolean
    {
        // Only the block below pos is checked, so callers must pass the plant's own position.
        val state = world.getBlockState(pos.down())
        return state.block == block
    }

    override fun getGrowthBonus(world: World, pos: BlockPos): Double
    {
        return growthBonus
    }

    override fun getDiseaseBonus(world: World, pos: BlockPos): Double
    {
        return diseaseBonus
    }
}
