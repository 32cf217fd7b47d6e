/*
 * Holds a fixed set of requirements and a combat type that do not depend on the stack.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.item.ItemStack

class StaticEquipmentDetails(
    private val requirements: SkillRequirements,
    override val combatType: CombatType?,
) : EquipmentDetails {
    /**
     * Returns the same instance on every call, whatever stack is passed.
     */
    override fun getEquipRequirements(stack: ItemStack) = requirements
}
