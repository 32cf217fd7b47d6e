/*
 * Holds an ordered list of SkillData requirements, built by chaining require calls, and checks
 * them against a LivingEntity. Access passes when every entry's canAccess holds, and the check is
 * skipped entirely when func_184812_l_ is true for a player. Requirement sets order by their
 * highest required level.
 */
package com.teltavel.rsmc.skill

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting

class SkillRequirements: Comparable<SkillRequirements> {

    /**
     * Kept in insertion order, so getFailedRequirement and getTextComponents report entries in the
     * order require was called.
     */
    private val skillData = arrayListOf<SkillData>()

    fun use(block: (SkillData) -> Unit) {
        skillData.forEach(block)
    }

    fun require(skill: SkillBase, level: Int, experience: Double = 0.0) =
        require(SkillData(skill, level, experience))

    fun require(skill: SkillBase, experience: Double) =
        require(SkillData(skill, 0, experience))

    /**
     * Returns this so calls chain, e.g. SkillRequirements().require(a, 5).require(b, 10).
     */
    fun require(data: SkillData): SkillRequirements {
        skillData.add(data)
        return this
    }

    /**
     * Integer mean of the required levels, truncated: levels 10 and 15 give 12; needs at least one
     * entry.
     */
    val level: Int get() = skillData.sumBy { it.level } / skillData.size

    /**
     * Matches by identity and returns the first entry for that skill, or null.
     */
    fun getRequirement(skill: SkillBase) = skillData.firstOrNull { it.skillBase === skill }

    fun canAccess(entity: LivingEntity): Boolean {
        if (entity is PlayerEntity && entity.func_184812_l_())
            return true

        return getFailedRequirement(entity) == null
    }

    fun getFailedRequirement(entity: LivingEntity): SkillData? {
        if (entity is PlayerEntity && entity.func_184812_l_())
            return null

        // Returns the first entry whose canAccess is false, or null when all pass.
        return skillData.firstOrNull { !it.canAccess(entity) }
    }

    /**
     * Calls onComplete on every entry with the same times count, whether or not the entity meets
     * it.
     */
    fun applyAll(entity: LivingEntity, times: Int = 1) {
        skillData.forEach {
            it.onComplete(entity, times)
        }
    }

    fun getTextComponents(entity: LivingEntity): List<StringTextComponent> = skillData.map {
        // Green for met entries and red for unmet; the color's formatting code is prefixed to the
        // text.
        val color = if (it.canAccess(entity)) TextFormatting.GREEN else TextFormatting.RED
        val requirementString = StringBuilder().apply {
            append(color)
            append("-Requires level ${it.level} ${it.skillBase.displayName.func_150254_d()}")
        }.toString()

        return@map StringTextComponent(requirementString)
    }

    override fun compareTo(other: SkillRequirements): Int {
        // Ranks by the single highest required level, with no entries counting as 0, so sets whose
        // maxima are both 20 compare equal whatever their other entries are.
        val highest = this.skillData.map{ it.level }.max() ?: 0
        val otherHighest = other.skillData.map{ it.level }.max() ?: 0
        return highest.compareTo(otherHighest)
    }
}
