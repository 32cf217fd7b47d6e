/*
 * Holds an attack's hit chance and hit test value, both of which listeners may change; it declares
 * no cancel override.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class HitChanceEvent(entity: LivingEntity, val attacker: LivingEntity, val type: CombatType, var hitChance: Double, var hitTest: Double) : LivingEvent(entity) {
}
