/*
 * Temporarily raises one skill when drunk. onConsumed and getDescription both look up the skill in
 * the data from getRsmc and size the boost from its current level, so the description changes with
 * the viewing entity's level. onConsumed then calls boostLevel and always returns true.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World

class PotionEffectSkill(name: String, private val skillBase: SkillBase):
        PotionEffect(name) {
    override fun onConsumed(
        world: World,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        val skill = player.getRsmc().skills.getSkill(skillBase)
        val boost =getBoost(skill, staticPotency, dynamicPotency)
        skill.boostLevel(boost)
        return true
    }

    override fun getDescription(staticPotency: Int, dynamicPotency: Double, entity: LivingEntity): String {
        val skill = entity.getRsmc().skills.getSkill(skillBase)
        val boost =getBoost(skill, staticPotency, dynamicPotency)
        return "Temporarily raises " +
                (skillBase.displayName.formattedText) + " by " + boost
    }

    private fun getBoost(skill: Skill, s: Int, d: Double): Int {
        val multiplier = skill.currentLevel * d
        // Example: current level 50 with d 0.5 and s 3 gives floor(25.0) + 3 = 28 levels.
        return Math.floor(multiplier).toInt() + s
    }
}
