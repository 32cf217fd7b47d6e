/*
 * Derives magic and will bonuses for an elemental staff stack from the staff's level, and gives
 * zero for every other skill.
 */
package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack
import kotlin.math.floor

object ElementalStaffItemStats : ItemStats
{
    override fun get(skillBase: SkillBase, stack: ItemStack): Int
    {
        val staffLevel = ItemElementalStaff.getLevel(stack) / 10.0

        return when(skillBase)
        {
            // Level 25 gives 2.5, so magic is floor(37.5) + 5 = 42 and will is 25 + 5 = 30.
            Skills.MAGIC -> floor(staffLevel * 15.0).toInt() + 5
            Skills.WILL -> floor(staffLevel * 10.0).toInt() + 5
            else -> 0
        }
    }
}
