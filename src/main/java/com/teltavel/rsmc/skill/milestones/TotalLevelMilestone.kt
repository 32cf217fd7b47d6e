/*
 * Celebrates the sum of all skill levels equalling a target by spawning a yellow, magenta and cyan
 * firework, playing a sound and sending a message that names the total.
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

class TotalLevelMilestone(private val level: Int) : SkillMilestone
{
	private val message: StringTextComponent = StringTextComponent("Congratulations! You've reached a total level ${level}!")
	
	override fun attemptTrigger(entity: LivingEntity, skill: Skill) {
		val world = entity.field_70170_p
		if(world.field_72995_K) return
		
		val skillSet = getRsmc(entity).skills
		// Sums currentLevel over Skills.skills, so the passed skill counts only through its own
		// level within this total.
		val totalLevel = Skills.skills.sumBy({ skillSet.getSkill(it).currentLevel })
		
		// Exact equality: if one event lifts the total from 99 to 101, TotalLevelMilestone(100)
		// does not fire.
		if(totalLevel != level) return
		
		val posX = entity.field_70165_t
		val posY = entity.field_70163_u
		val posZ = entity.field_70161_v
		val milestoneRocket = Skills.makeFirework(0, 1, 2, 1, intArrayOf(Colors.COLOR_YELLOW, Colors.COLOR_MAGENTA, Colors.COLOR_CYAN))
		val rocketEntity = FireworkRocketEntity(world, posX, posY, posZ, milestoneRocket)
		world.func_217376_c(rocketEntity)
		world.func_184148_a(null, posX + 0.5, posY + 0.5, posZ + 0.5, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 2.0F, 0.5F * world.field_73012_v.nextFloat() + 1.0F)
		entity.func_145747_a(message)
	}
}
