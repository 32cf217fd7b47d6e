/*
 * Reports a stamina change for an entity; handlers can alter the rate, but isDrain stays fixed.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity

class StaminaEvent(entity: LivingEntity, rate: Double, isDrain: Boolean): RSMCEntityEvent(entity) {
    var rate: Double = rate
    val isDrain = isDrain
}
