/*
 * Wraps a fire-making action at a fixed world and position; handlers may reassign the cooldown and
 * exp or cancel the event.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class MakeFireEvent(entity: LivingEntity, val world: World, val pos: BlockPos, cooldown: Long, exp: Double) : RSMCEntityEvent(entity) {
    var cooldown = cooldown
    var exp = exp

    override fun isCancelable(): Boolean = true
}
