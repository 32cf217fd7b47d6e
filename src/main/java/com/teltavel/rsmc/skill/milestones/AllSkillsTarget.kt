/*
 * Celebrates every skill reaching one level by spawning a yellow, magenta and cyan firework at the
 * entity, playing a sound and sending a message that names the level. SkillMilestones builds these
 * and calls attemptTrigger on each one for every skill event.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.text.StringTextComponent

class AllSkillsTarget(private val level: Int) : SkillMilestone
{
	private val message: StringTextComponent = StringTextComponent("Congratulations! You've reached level ${level} in all skills!")
	
	override fun attemptTrigger(entity: LivingEntity, skill: Skill) {
		val world = entity.field_70170_p
		// Returns at once when world.field_72995_K is true, so the checks, spawning and messaging
		// run only when it is false.
		if(world.field_72995_K) return
		
		val skillSet = getRsmc(entity).skills
		
		// This uses >=, so it stays true on any later call while every skill remains at or above
		// level; the skill just levelled must therefore sit exactly at level.
		val allAtLevel = Skills.skills.all({ skillSet.getSkill(it).currentLevel >= level })
		// Example with level 50: the last skill moving from 49 to 50 passes, but a later move from
		// 50 to 51 fails the exact check.
		if(!allAtLevel || skill.currentLevel != level) return
		
		val posX = entity.field_70165_t
		val posY = entity.field_70163_u
		val posZ = entity.field_70161_v
		val milestoneRocket = Skills.makeFirework(0, 1, 2, 1, intArrayOf(Colors.COLOR_YELLOW, Colors.COLOR_MAGENTA, Colors.COLOR_CYAN))
		val rocketEntity = FireworkRocketEntity(world, posX, posY, posZ, milestoneRocket)
		world.func_217376_c(rocketEntity)
		// The sound is offset half a block on each axis, and its pitch is 1.0 plus a random value
		// in [0, 0.5).
		world.func_184148_a(null, posX + 0.5, posY + 0.5, posZ + 0.5, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 2.0F, 0.5F * world.field_73012_v.nextFloat() + 1.0F)
		entity.func_145747_a(message)
	}
}
