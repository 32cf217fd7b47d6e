/*
 * Colors a skill cape from its skill's color pair: layer 0 is white and layer 1 is the base color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

class SkillCapeColorHandler(private val skill: SkillBase) : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        if (layer == 0) return 0xFFFFFF
        val colors = skill.colors
        val base = colors.first
        val trim = colors.second
        return when {
            layer == 1 -> base
            // Higher layers show the trim color only when func_74764_b("trimmed") on func_77978_p
            // is true, and the base color otherwise.
            stack.func_77978_p()?.func_74764_b("trimmed") == true -> trim
            else -> base
        }
    }
}
