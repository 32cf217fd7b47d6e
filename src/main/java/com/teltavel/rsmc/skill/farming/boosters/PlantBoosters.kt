/*
 * Builds a fixed list of compost boosters once, when the object initializes, and returns the first
 * one whose compost block sits under a plant.
 */
package com.teltavel.rsmc.skill.farming.boosters

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object PlantBoosters
{
    private val boosters = mutableListOf<PlantBooster>()

    init
    {
        // Factors left out keep the default 1.0, so super compost changes only disease and swift
        // changes only growth.
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_normal, growthBonus = 0.95, diseaseBonus = 0.95))
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_super, diseaseBonus = 0.75))
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_swift, growthBonus = 0.9))
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_potent, diseaseBonus = 0.5))
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_rapid, growthBonus = 0.8))
        // Immune compost sets disease to 0.0 but raises growth to 1.2, the only growth factor
        // above the default.
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_immune, growthBonus = 1.2, diseaseBonus = 0.0))
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_mega, growthBonus = 0.6, diseaseBonus = 1.5))
        boosters.add(PlantBoosterCompost(ItemLibrary.block_compost_ultra, growthBonus = 0.8, diseaseBonus = 0.5))
    }

    fun findMatchingBooster(world: World, pos: BlockPos): PlantBooster?
    {
        // The first match in insertion order wins, and null means no listed compost lies below.
        return boosters.find { it.matches(world, pos) }
    }
}
