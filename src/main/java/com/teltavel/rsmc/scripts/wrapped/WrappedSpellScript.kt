/*
 * Adapts an InvocableScript to SpellScript by forwarding each spell hook to the script function of
 * the same name, with the same arguments in the same order. The Boolean hooks fall back to true
 * and the damage hook falls back to 0 when the script's result is not a Boolean or a Number, so
 * only an explicit false or a number changes the default outcome.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript

class WrappedSpellScript(private val scriptObject: InvocableScript) : SpellScript() {
    override fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper): Boolean {
        // A null or non-Boolean result counts as true, so the spell is cast unless the script
        // returns false.
        return scriptObject.invoke("shouldSpellBeCast", caster, world) as? Boolean ?: true
    }

    override fun onSpellCast(caster: EntityWrapper, world: WorldWrapper) {
        scriptObject.invoke("onSpellCast", caster, world)
    }

    override fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        scriptObject.invoke("onProjectileUpdate", caster, spell, world)
    }

    override fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        scriptObject.invoke("onSpellExpired", caster, spell, world)
    }

    override fun onImpactBlock(
        caster: EntityWrapper,
        spell: EntityWrapper,
        world: WorldWrapper,
        x: Int,
        y: Int,
        z: Int
    ): Boolean {
        // The coordinates reach the script as boxed Ints, and the result is true unless the script
        // explicitly returns false.
        return scriptObject.invoke("onImpactBlock", caster, spell, world, x, y, z) as? Boolean ?: true
    }

    override fun onCombatEntity(
        caster: EntityWrapper,
        spell: EntityWrapper,
        target: EntityWrapper,
        world: WorldWrapper
    ): Float {
        // Any numeric type the script returns is converted to Float, e.g. an Int 3 becomes 3.0f
        // and a Double 2.5 becomes 2.5f; anything else gives 0f.
        return (scriptObject.invoke("onCombatEntity", caster, spell, target, world) as? Number)?.toFloat() ?: 0f
    }

    override fun onCombatEntityPost(
        caster: EntityWrapper,
        spell: EntityWrapper,
        target: EntityWrapper,
        world: WorldWrapper,
        amount: Float
    ) {
        scriptObject.invoke("onCombatEntityPost", caster, spell, target, world, amount)
    }

    override fun onImpactEntity(
        caster: EntityWrapper,
        spell: EntityWrapper,
        target: EntityWrapper,
        world: WorldWrapper
    ): Boolean {
        return scriptObject.invoke("onImpactEntity", caster, spell, target, world) as? Boolean ?: true
    }
}
