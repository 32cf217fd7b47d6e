/*
 * Holds fixed per-skill bonuses that are filled in through the set operator, and ignores the stack
 * when reading them.
 */
package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.item.ItemStack

class StaticItemStats : ItemStats
{
    private val stats = hashMapOf<SkillBase, Int>()

    operator fun set(skillBase: SkillBase, value: Int)
    {
        stats[skillBase] = value
    }

    override fun get(skillBase: SkillBase, stack: ItemStack): Int
    {
        // Skills that were never set give 0.
        return stats[skillBase] ?: 0
    }
}
