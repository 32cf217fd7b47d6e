/*
 * Holds one Skill per SkillBase for an entity, created up front for every base in Skills.skills
 * and lazily for any other base that is looked up, plus an ordered list of tracked bases. Derived
 * values such as the combat level read current levels through get. writeToNBT stores each skill
 * under its base name and the tracked names under trackedSkills. readFromNBT restores only skills
 * already in the map and appends the stored tracked names.
 */
package com.teltavel.rsmc.skill

import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import kotlin.math.max

class SkillSet {
    private val skills = hashMapOf<SkillBase, Skill>()

    /**
     * The order in which toggleTracked adds bases decides the order of trackedSkills.
     */
    private val trackedSkillBases = mutableListOf<SkillBase>()
    val trackedSkills: List<Skill> get() {
        return trackedSkillBases.map { getSkill(it) }
    }

    /**
     * Flips membership: removes a tracked base, otherwise appends it to the end.
     */
    fun toggleTracked(skillBase: SkillBase) {
        if (trackedSkillBases.contains(skillBase))
            trackedSkillBases.remove(skillBase)
        else
            trackedSkillBases.add(skillBase)
    }

    val combatLevel get(): Int {

        val base = (get(Skills.CONSTITUTION).currentLevel / 4.0) + (get(Skills.PRAYER).currentLevel / 8.0)
        val melee = (get(Skills.DEFENCE).currentLevel + get(Skills.ATTACK).currentLevel + get(Skills.STRENGTH).currentLevel).toDouble() / 3
        val range =  (get(Skills.EVASION).currentLevel + get(Skills.RANGED).currentLevel + get(Skills.SIGHT).currentLevel).toDouble() / 3
        val magic = (get(Skills.WARDING).currentLevel + get(Skills.MAGIC).currentLevel + get(Skills.WILL).currentLevel).toDouble() / 3
        // Adds the base term to the best of the three style averages and truncates, e.g.
        // constitution 40 and prayer 16 give base 12, and melee levels 30, 30, 30 beating lower
        // ranged and magic averages give 42.
        return (base + max(melee, max(range, magic))).toInt()
    }

    fun normalizeBoosts() {
        skills.values.forEach {
            it.normalizeBoost()
        }
    }

    init {
        Skills.skills.forEach { skills[it] = it.newSkill() }
    }

    /**
     * getOrPut stores the new Skill, so later calls return the same instance.
     */
    fun getSkill(skillBase: SkillBase) = skills.getOrPut(skillBase) { skillBase.newSkill() }

    operator fun get(skillBase: SkillBase) = getSkill(skillBase)
    /**
     * Returns null when the name matches no known skill.
     */
    operator fun get(name: String) = Skills.getOrNull(name)?.let { getSkill(it) }

    var lastExpMessage: SkillMessage? = null

    fun writeToNBT(nbt: CompoundNBT) {
        skills.forEach { base, skill ->
            val skillNBT = CompoundNBT()
            skill.writeToNBT(skillNBT)
            nbt.func_218657_a(base.name, skillNBT)
        }

        val list = ListNBT()
        trackedSkillBases.forEach {
            list.add(StringNBT(it.name))
        }
        nbt.func_218657_a("trackedSkills", list)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        // Iterates the map rather than the tag, so only bases already in skills are read.
        skills.forEach { base, skill ->
            val skillNBT = nbt.func_74775_l(base.name)
            skill.readFromNBT(skillNBT)
        }
        // 8 is the NBT tag type id for strings
        val list = nbt.func_150295_c("trackedSkills", 8)
        for (i in 0 until list.size) {
            val skillName = list.func_150307_f(i)
            // Stored names unknown to Skills are dropped.
            val skill = Skills.getOrNull(skillName)
            if (skill != null) {
                // Appended to whatever is already tracked.
                trackedSkillBases.add(skill)
            }
        }
    }
}
