/*
 * Base class of spell hooks that scripts override per event. The defaults allow casting and both
 * kinds of impact, return 0 from onCombatEntity, and do nothing for the remaining events.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper

open class SpellScript {
    open fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper): Boolean {
        return true
    }

    open fun onSpellCast(caster: EntityWrapper, world: WorldWrapper) {

    }

    open fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {

    }

    open fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {

    }

    /**
     * The block position comes as separate integers, the same form WorldWrapper's block methods
     * take.
     */
    open fun onImpactBlock(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): Boolean {
        return true
    }

    open fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Float {
        return 0f
    }

    /**
     * Gets the same wrappers as onCombatEntity plus an amount, which the default ignores.
     */
    open fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) {

    }

    open fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Boolean {
        return true
    }
}
