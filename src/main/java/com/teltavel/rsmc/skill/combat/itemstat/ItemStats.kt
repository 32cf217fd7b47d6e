package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.item.ItemStack

/**
 * The bonus a worn or held item gives to a skill in combat; 0 where it gives none.
 */
interface ItemStats {
    operator fun get(skillBase: SkillBase, stack: ItemStack): Int
}
