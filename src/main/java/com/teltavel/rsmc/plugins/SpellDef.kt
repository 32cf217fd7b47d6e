/*
 * Builds a MagicSpell from a parsed spell definition. Missing fields get defaults, and scripts and
 * requirements that do not resolve are dropped.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.json.ItemStackDef
import com.teltavel.rsmc.json.ScriptDef
import com.teltavel.rsmc.json.SkillDef
import com.teltavel.rsmc.magic.spells.MagicSpell
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.SkillRequirements

internal class SpellDef(
    val name: String,
    val description: Array<String>?,
    val spellBookName: String?,
    val globalDelay: Long?,
    val spellDelay: Long?,
    val size: Double?,
    val requirements: Array<SkillDef>?,
    val runes: Array<ItemStackDef>?,
    val projectile: ProjectileDataDef?,
    val sound: SoundDataDef?,
    val icon: String?,
    val colors: Array<WeightedColorDef>?,
    val scripts: Array<ScriptDef>?
) {
    /**
     * Because this is a getter, each access builds a new MagicSpell and reruns the script and
     * requirement conversions.
     */
    val magicSpell: MagicSpell get() {
        // Scripts for which getScript returns null are dropped, and a null scripts array gives an
        // empty list.
        val scriptObjects = this.scripts?.mapNotNull { it.getScript(ObjectTransformers::getSpell) } ?: listOf()
        val req = SkillRequirements()
        // Only requirements that resolve to skill data are added.
        requirements?.mapNotNull { it.getSkillData() }?.forEach { req.require(it) }
        return MagicSpell(
            name,
            description?.toList() ?: listOf(),
            spellBookName ?: "Standard",
            globalDelay ?: 3000L,
            spellDelay ?: (globalDelay ?: 3000L),
            size ?: 2.0,
            req,
            runes?.map { it.itemStack }?.filter { !it.func_190926_b() } ?: listOf(),
            projectile?.projectile,
            sound?.getSound(),
            icon,
            colors?.map { it.weightedColor } ?: listOf(),
            scriptObjects
        )
    }
}
