/*
 * Overrides the damage roll for magic: the incoming amount is scaled up by two logistic modifiers,
 * one from the power skill's effective level and one from worn power, and the result is rolled
 * uniformly from 1 upward. A non-positive amount deals nothing.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import kotlin.math.exp
import kotlin.math.max
import net.minecraft.entity.LivingEntity

class CombatTypeMagic(
    name: String,
    accuracySkill: SkillBase,
    powerSkill: SkillBase,
    defensiveSkill: SkillBase,
    protectiveSkill: SkillBase,
    experience: Double
) : CombatType(
    name,
    accuracySkill,
    powerSkill,
    defensiveSkill,
    protectiveSkill,
    experience
) {
    override fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float): Float {
        if (amount <= 0)
            return 0F

        val skillLevel = attacker.getRsmc().skills.get(powerSkill).getEffectiveLevel().toFloat()
        // Sigmoid minus 0.5 maps levels of 0 and above into [0, 0.5). At level 50 it gives
        // 1/(1+e^-1) - 0.5 ≈ 0.23.
        val levelMod = 1F / (1F + exp(-skillLevel / 50)) - 0.5F

        val wornPower = CombatCalculator.getTotalWorn(attacker, powerSkill).toFloat()
        // Same curve at half the slope: 100 worn power also adds about 0.23.
        val wornMod = 1F / (1F + exp(-wornPower / 100)) - 0.5F

        val masteryMod = calculatePrayer(attacker)

        // Example: amount 10 with both modifiers at 0.23 gives 14.6, which truncates to 14, and
        // the roll then falls between 1 and 14.
        val damage = amount * (1F + levelMod + wornMod + masteryMod)
        return 1F + attacker.func_70681_au().nextInt(max(damage, 1F).toInt())
    }

    private fun calculatePrayer(attacker: LivingEntity): Float {
        //todo: implement mastery modifier
        return 0.0F
    }
}
