/*
 * Builds the equip requirements for an elemental staff stack, with a Magic requirement at the
 * level read from the stack.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.item.ItemStack

object ElementalStaffEquipmentDetails : EquipmentDetails {
    /**
     * A new SkillRequirements is built on every call, so each stack can ask for its own level.
     */
    override fun getEquipRequirements(stack: ItemStack) = SkillRequirements().also {
        val level = ItemElementalStaff.getLevel(stack)
        it.require(Skills.MAGIC, level)
    }
}
