package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity

/**
 * Listeners may change how many ashes are scattered and the cooldown, or cancel.
 */
class ScatterAshesEvent(entity: LivingEntity, var amount: Int, var cooldown: Long) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean = true
}
