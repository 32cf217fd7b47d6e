/*
 * A fighting style that splits combat experience evenly across the accuracy, power and defensive
 * skills of the attack's combat type, and scales attack time by a fixed multiplier.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.entity.LivingEntity

class FightingControlled(
    name: String,
    accuracy: Double,
    power: Double,
    defense: Double,
    private val attackTimeMultiplier: Double,
    getPrevious: () -> FightingStyle,
    getNext: () -> FightingStyle,
) : FightingStyle(name, accuracy, power, defense, getPrevious, getNext) {
    /**
     * Each skill gets a third of exp, so 30 exp gives 10 to each of the three skills.
     */
    override fun handleExp(exp: Double, type: CombatType, entity: LivingEntity) {
        entity.getRsmc().skills.also {
            it.getSkill(type.accuracySkill).addXP(exp / 3, entity)
            it.getSkill(type.powerSkill).addXP(exp / 3, entity)
            it.getSkill(type.defensiveSkill).addXP(exp / 3, entity)
        }
    }

    override fun getAttackTime(attackTime: Long): Long {
        // The product is truncated toward zero: attack time 25 with multiplier 1.1 gives 27.5,
        // which becomes 27.
        return (attackTime * this.attackTimeMultiplier).toLong()
    }
}
