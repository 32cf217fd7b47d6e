/*
 * Keeps a registry of spells keyed by name and keeps the magic skill guide in step with it: adding
 * a spell files its guide under the spell's spellbook, and removing a spell takes that guide out.
 */
package com.teltavel.rsmc.magic.spells

import com.teltavel.rsmc.skill.Skills
import java.util.HashMap

object MagicSpells {

    private val magicSpells = HashMap<String, MagicSpell>()

    fun getSpell(name: String): MagicSpell? {
        return magicSpells[name]
    }

    fun getAllSpells(): Collection<MagicSpell> {
        return magicSpells.values
    }

    fun addSpell(spell: MagicSpell) {
        // When the name is already registered, the new spell replaces the old map entry, but the
        // old spell's guide stays in the skill guide.
        magicSpells[spell.name] = spell
        Skills.MAGIC.skillGuide.addGuide(spell.guide, spell.spellBookName)
    }

    /**
     * Unknown names are ignored.
     */
    fun removeSpell(name: String) {
        val spell = getSpell(name)

        if (spell != null) {
            /** Remove the spell's guide from the magic skill guide. */
            Skills.MAGIC.skillGuide.removeGuide(spell.guide, spell.spellBookName)

            magicSpells.remove(name)
        }
    }
}
