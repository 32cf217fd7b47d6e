/*
 * Base for fighting styles: stat modifiers, a translated display name, and moves to neighbouring
 * styles through supplied lambdas; subclasses decide how experience is awarded and may scale
 * attack time.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * The neighbours are lambdas that run only when cycle is called, so styles that refer to each
 * other can be created in any order.
 */
abstract class FightingStyle(val name: String, val accuracy: Double, val power: Double, val defense: Double, private val getPrevious: () -> FightingStyle, private val getNext: () -> FightingStyle) {
    abstract fun handleExp(exp: Double, type: CombatType, entity: LivingEntity)
    fun getDisplayName(): ITextComponent {
        // The key is "fighting." plus the name, so the name accurate gives fighting.accurate.
        return TranslationTextComponent("fighting.$name")
    }

    /**
     * Only the sign of direction matters: -3 moves back one style, 5 moves forward one, and 0
     * stays put.
     */
    fun cycle(direction: Int): FightingStyle {
        return when {
            direction < 0 -> this.getPrevious()
            direction > 0 -> this.getNext()
            else -> this
        }
    }

    /**
     * By default the attack time is returned unchanged.
     */
    open fun getAttackTime(attackTime: Long): Long {
        return attackTime;
    }
}
