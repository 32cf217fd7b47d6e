package com.teltavel.rsmc.skill.hunter

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * What a hunter trap can catch where it stands, and what the catch gives.
 */
interface HunterRecipe {
    fun canEntityAccess(entity: LivingEntity): Boolean
    fun matches(world: World, pos: BlockPos): Boolean
    fun onComplete(player: PlayerEntity)
    fun calculateCatchChance(entity: LivingEntity): Double
}
