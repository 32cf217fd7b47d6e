/*
 * Keeps one fixed list of milestone checks, built when the object initialises, and runs each of
 * them against an entity whenever triggerMilestones is called with a skill.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill

import net.minecraft.entity.LivingEntity

object SkillMilestones
{
	private val milestones = ArrayList<SkillMilestone>()
	
	init
	{
		milestones.add(LevelMilestone(10))
		milestones.add(LevelMilestone(50))
		milestones.add(LevelMilestone(100))
		milestones.add(LevelMilestone(150))
		milestones.add(LevelMilestone(200))
		
		milestones.add(TotalLevelMilestone(50))
		milestones.add(TotalLevelMilestone(100))
		milestones.add(TotalLevelMilestone(250))
		milestones.add(TotalLevelMilestone(500))
		milestones.add(TotalLevelMilestone(1000))
		milestones.add(TotalLevelMilestone(2000))
		milestones.add(TotalLevelMilestone(5000))
		
		milestones.add(AllSkillsTarget(25))
		milestones.add(AllSkillsTarget(50))
		milestones.add(AllSkillsTarget(75))
		milestones.add(AllSkillsTarget(100))
		milestones.add(AllSkillsTarget(150))
		milestones.add(AllSkillsTarget(200))
	}
	
	// Asks every milestone in list order, and each decides alone whether to fire. One call can
	// fire several, such as LevelMilestone(50) together with AllSkillsTarget(50).
	fun triggerMilestones(entity: LivingEntity, skill: Skill) {
		for(milestone in milestones)
		{
			milestone.attemptTrigger(entity, skill)
		}
	}
}
