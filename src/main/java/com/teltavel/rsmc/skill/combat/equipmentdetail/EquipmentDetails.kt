/*
 * Contract for per-item equipment data: the skill requirements worked out from a stack, plus an
 * optional combat type.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.item.ItemStack

interface EquipmentDetails {
    fun getEquipRequirements(stack: ItemStack) : SkillRequirements
    /**
     * Defaults to null, so implementations with no combat type need not override it.
     */
    val combatType: CombatType? get() = null
}
