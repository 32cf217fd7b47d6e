/*
 * Describes a skill requirement and its reward: canAccess compares the entity's boosted level with
 * the required level, and onComplete grants experience multiplied by the completion count, on the
 * server only.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.StringTextComponent

data class SkillData(val skillBase: SkillBase, val level: Int, val experience: Double) {
    val failureText get() = StringTextComponent("You need a ${skillBase.displayName.formattedText} level of $level to do that!")

    fun canAccess(entity: LivingEntity): Boolean {
        return entity.rsmc.skills.getSkill(skillBase).effectiveLevel >= level
    }

    fun onComplete(entity: LivingEntity, times: Int=1) {
        if(!entity.world.isRemote)
            entity.rsmc.skills.getSkill(skillBase).addXP(times * experience, entity)
    }
}
