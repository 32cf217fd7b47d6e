/*
 * Carries one attacker's damage against an entity, with its combat type, as a Forge event whose
 * amount listeners may change.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class CombatDamageEvent(entity: LivingEntity, val attacker: LivingEntity, val type : CombatType, var amount: Float) : LivingEvent(entity) {
    /**
     * Returning true lets listeners cancel this event.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
