/*
 * Turns an entity's gear, skills and fighting style into combat numbers. getWornStats adds up each
 * item's per-skill stats across the armour slots, the valid hand items and the rsmc equipment
 * inventory, while getTotalWorn leaves the total for a single skill to the entity's equipment.
 * calcHitChance sets the attacker's accuracy skill and worn bonus against the victim's protective
 * skill and worn bonus on two logistic curves. calculateShouldHit draws a random number on the
 * same 0 to 1 scale.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import kotlin.math.exp
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

object CombatCalculator {
    fun getWornStats(entity: LivingEntity): List<Pair<SkillBase, Int>> {
        val worn = HashMap<SkillBase, Int>()
        val inventory = entity.getRsmc().equipment.inventory
        // A held stack counts only if its weapon details accept it for that hand; otherwise
        // ItemStack.field_190927_a takes its place, so an unregistered or wrong-hand weapon adds
        // nothing.
        val mainHand = entity.func_184586_b(Hand.MAIN_HAND).takeIf {
            it.weaponDetails?.isValidFor(it, Hand.MAIN_HAND) == true
        } ?: ItemStack.field_190927_a

        val offHand = entity.func_184586_b(Hand.OFF_HAND).takeIf {
            it.weaponDetails?.isValidFor(it, Hand.OFF_HAND) == true
        } ?: ItemStack.field_190927_a

        val items = arrayOf(
            entity.func_184582_a(EquipmentSlotType.HEAD),
            entity.func_184582_a(EquipmentSlotType.CHEST),
            entity.func_184582_a(EquipmentSlotType.LEGS),
            entity.func_184582_a(EquipmentSlotType.FEET),
            mainHand,
            offHand,
            inventory.cape,
            inventory.gloves,
            inventory.neck,
            inventory.hand,
            inventory.ammo
        )

        for (item in items) {
            val stats = item.itemStats ?: continue
            // Every registered skill is polled for each item; zero results are skipped so skills
            // no item touches get no key, though opposing bonuses can still sum to a zero entry.
            for (skillBase in Skills.skills) {
                val stat = stats.get(skillBase, item)
                if (stat == 0)
                    continue
                worn[skillBase] = worn.getOrDefault(skillBase, 0) + stat
            }
        }

        // Sorted ascending by total, so the largest bonus comes last.
        return worn.toList().sortedBy { it.second }
    }
    fun getTotalWorn(entity: LivingEntity, base: SkillBase): Int {
        return entity.getRsmc().equipment.getTotalWorn(entity, base)
    }

    /**
     * Non-players may always fight; a player may fight only a victim whose WasSpawned persistent
     * entry reads false.
     */
    fun canAttackerFight(attacker: LivingEntity, victim: LivingEntity): Boolean {
        if (attacker !is PlayerEntity) {
            return true
        }
        if (!victim.persistentData.func_74767_n("WasSpawned")) {
            return true
        }
        return false
    }

    fun calcHitChance(attacker: LivingEntity, victim: LivingEntity, combatType: CombatType): Double {
        val accSkill = attacker.getRsmc().skills.getSkill(combatType.accuracySkill).getEffectiveLevel()
        val defSkill = victim.getRsmc().skills.getSkill(combatType.protectiveSkill).getEffectiveLevel()
        val accStats = getTotalWorn(attacker, combatType.accuracySkill)
        val defStats = getTotalWorn(victim, combatType.protectiveSkill)
        val accStyle = attacker.getRsmc().equipment.fightingStyle.accuracy
        val defStyle = victim.getRsmc().equipment.fightingStyle.defense
        //TODO: change this to actual prayer bonus
        val accPrayer = 0
        val defPrayer = 0
        // Each factor lies strictly between 0 and 1 and is 0.5 when both sides are equal, so an
        // even match hits 25% of the time. Example: accuracy 60 against defence 40 gives
        // 1/(1+e^-1) ≈ 0.73, a worn edge of 50 gives another 0.73, and the product is about 0.53.
        // Style points weigh double in the item factor.
        val skillFactor = 1.0 / (1.0 + exp(-((accSkill.toDouble() - defSkill) / 20.0)))
        val itemFactor = 1.0 / (1.0 + exp(-((accStats.toDouble() - defStats.toDouble() + 2.0 * (accStyle - defStyle) + 125.0 * (accPrayer - defPrayer)) / 50.0)))
        return skillFactor * itemFactor
    }

    fun calculateShouldHit(attacker: LivingEntity): Double {
        // Uniform in [0, 1), the same range as calcHitChance's result.
        return attacker.func_70681_au().nextDouble()
    }
}
