/*
 * Cancelable, open event for burying bones at a position in a world, with an amount that listeners
 * may change.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

open class BuryBonesEvent(entity: LivingEntity, val world: IWorld, val pos: BlockPos, var amount: Int) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
