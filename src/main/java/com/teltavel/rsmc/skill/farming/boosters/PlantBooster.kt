package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * Changes how a plant grows. Bonuses are multipliers: below 1.0 shortens growth or lowers the
 * disease chance.
 */
interface PlantBooster {
    fun matches(world: World, pos: BlockPos): Boolean
    fun getGrowthBonus(world: World, pos: BlockPos): Double
    fun getDiseaseBonus(world: World, pos: BlockPos): Double
}
