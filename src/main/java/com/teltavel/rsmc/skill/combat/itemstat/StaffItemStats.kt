/*
 * Scales magic and will bonuses by the level of the staff's wood, using the same formula as the
 * elemental staff.
 */
package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack
import kotlin.math.floor

object StaffItemStats : ItemStats
{
    override fun get(skillBase: SkillBase, stack: ItemStack): Int
    {
        // A stack with no wood counts as level 0, so magic and will each still get the base 5.
        val staffLevel = (ItemStaff.getWood(stack)?.level ?: 0) / 10.0

        return when(skillBase)
        {
            Skills.MAGIC -> floor(staffLevel * 15.0).toInt() + 5
            Skills.WILL -> floor(staffLevel * 10.0).toInt() + 5
            else -> 0
        }
    }
}
