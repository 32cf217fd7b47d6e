/*
 * Defines a combat style as four skills (accuracy, power, defensive, protective), an experience
 * value and a name that also forms the translation key "combat.<name>". The default damage roll
 * builds a base from the power skill level and fighting style power, scales it by worn power and
 * rolls uniformly up to that maximum.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import kotlin.math.max
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

open class CombatType(
    val name: String, val accuracySkill: SkillBase,
    val powerSkill: SkillBase,
    val defensiveSkill: SkillBase,
    val protectiveSkill: SkillBase,
    val experience: Double
) {
    val displayName: ITextComponent
        get() = TranslationTextComponent("combat.$name")

    open fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float): Float {
        val base = 8F +
                (1F + calculatePrayer(attacker)) *
                attacker.getRsmc().skills.getSkill(powerSkill).getEffectiveLevel() +
                attacker.getRsmc().equipment.fightingStyle.power.toFloat()
        val wornPower = CombatCalculator.getTotalWorn(attacker, powerSkill)
        // Worn power adds base/32 per point. Example: base 61 with wornPower 16 gives 5+61+30.5 =
        // 96.5, and the hit lands between 1 and 96.
        val maxHit = max(1F, 5F + base + base * wornPower / 32F)
        // toInt truncates, and nextInt(n) yields 0..n-1, so adding 1 gives a range of 1..maxHit;
        // the floor of 1 keeps the bound positive for nextInt.
        return 1F + attacker.func_70681_au().nextInt(maxHit.toInt())
    }

    private fun calculatePrayer(attacker: LivingEntity): Float {
        //todo: implement prayer modifier
        return 0.0F
    }
}
