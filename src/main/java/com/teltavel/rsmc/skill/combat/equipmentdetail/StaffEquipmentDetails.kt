/*
 * Builds a plain staff's equip requirements from its wood, where the Magic requirement equals the
 * wood's level.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.item.ItemStack

object StaffEquipmentDetails : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack) = SkillRequirements().also {
        val level = ItemStaff.getWood(stack)?.level

        // When getWood finds no wood, level is null and the returned requirements stay empty.
        if(level != null)
            it.require(Skills.MAGIC, level)
    }
}
