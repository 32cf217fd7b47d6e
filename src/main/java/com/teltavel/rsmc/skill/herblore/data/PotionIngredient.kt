/*
 * Holds a brewing ingredient's skill requirements, color and the potion effect it brews. The
 * access check and use action are passed on to those requirements.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.effects.PotionEffect
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting

class PotionIngredient(val requirements: SkillRequirements, val color: Int, val potionEffect: PotionEffect) {


    fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    fun onUse(player: PlayerEntity) {
        requirements.applyAll(player)
    }

    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        val potion = potionEffect.displayName

        // The line is built from the effect name's plain string, so the whole line takes the dark
        // green prefix color.
        val prefix = TextFormatting.DARK_GREEN.toString() + "Used to make "
        val suffix = " potions"
        toolTip += StringTextComponent(prefix + potion.string + suffix)

        // The requirement lines follow the description line.
        toolTip += requirements.getTextComponents(player)
    }
}
