package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity

/**
 * Tried after every level gained; each milestone checks for itself whether it is reached.
 */
interface SkillMilestone {
    fun attemptTrigger(entity: LivingEntity, skill: Skill)
}
