/*
 * Celebrates one skill hitting an exact level with a red, green and blue firework, a sound at the
 * entity and the shared MILESTONE_MESSAGE. Only the skill passed in is checked, so every skill
 * triggers it on its own.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents

class LevelMilestone(private val level: Int) : SkillMilestone
{
	override fun attemptTrigger(entity: LivingEntity, skill: Skill) {
		val world = entity.field_70170_p
		if(world.field_72995_K) return
		
		// Uses equality rather than >=, so it fires only when the skill stands exactly at level,
		// not on any later level.
		if(skill.currentLevel != level) return
		
		val posX = entity.field_70165_t
		val posY = entity.field_70163_u
		val posZ = entity.field_70161_v
		val milestoneRocket = Skills.makeFirework(0, 1, 2, 1, intArrayOf(Colors.COLOR_RED, Colors.COLOR_GREEN, Colors.COLOR_BLUE))
		val rocketEntity = FireworkRocketEntity(world, posX, posY, posZ, milestoneRocket)
		world.func_217376_c(rocketEntity)
		world.func_184148_a(null, posX + 0.5, posY + 0.5, posZ + 0.5, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 2.0F, 0.5F * world.field_73012_v.nextFloat() + 1.0F)
		entity.func_145747_a(MILESTONE_MESSAGE)
	}
}
