/*
 * Resolves a named skill into SkillData, or gives null when skill is missing or unknown to Skills.
 */
package com.teltavel.rsmc.json

import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills

class SkillDef(val skill: String?, val level: Int?, val exp: Double?) {
    fun getSkillData(): SkillData? {
        val skillBase = skill?.let {
            Skills.getOrNull(it)
        } ?: return null
        // A missing level or exp counts as zero.
        return SkillData(skillBase, level ?: 0, exp ?: 0.0)
    }
}
