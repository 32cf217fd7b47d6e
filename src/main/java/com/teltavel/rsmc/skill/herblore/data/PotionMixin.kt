/*
 * Holds a liquid or herb base's requirements, color and two potency modifiers: a whole-number
 * static one and a fractional dynamic one. The potency strings render each modifier as signed
 * text, or as null when it is zero. Both the tooltip here and HerbloreData's guide descriptions
 * use these strings, so a zero modifier produces no line in either place.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import kotlin.math.abs

class PotionMixin(val requirements: SkillRequirements, val staticPotency: Int, val dynamicPotency: Double, val color: Int) {

    /**
     * Lines are added in this order: static potency, dynamic potency, then the requirement lines.
     */
    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        addStaticPotency(toolTip)
        addDynamicPotency(toolTip)
        toolTip += requirements.getTextComponents(player)
    }

    /**
     * Signed whole-number text; for example, 5 gives "+5" and -3 gives "-3".
     */
    val staticPotencyString: String?
        get() {
            if (staticPotency == 0)
                return null

            val sign = if (staticPotency < 0) "-" else "+"
            return "$sign${abs(staticPotency)}"
        }

    /**
     * Reads dynamicPotency as a fraction of 100 percent; for example, 0.25 gives "+25%" and -0.333
     * gives "-33%".
     */
    val dynamicPotencyString: String?
        get() {
            if (dynamicPotency == 0.0)
                return null

            // The absolute value is formatted and the sign added separately, so only one sign
            // appears. A small non-zero value still prints: 0.001 gives "+0%".
            val strPotency = String.format("%.0f", abs(dynamicPotency) * 100)
            val sign = if (dynamicPotency < 0) "-" else "+"
            return "$sign$strPotency%"
        }

    fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    private fun addStaticPotency(toolTip: MutableList<ITextComponent>) {
        val potency = staticPotencyString
        if (potency != null) {
            val message = "Static Potency: $potency"
            addString(message, toolTip)
        }
    }

    private fun addDynamicPotency(toolTip: MutableList<ITextComponent>) {
        val potency = dynamicPotencyString
        if (potency != null) {
            val message = "Dynamic Potency: $potency"
            addString(message, toolTip)
        }
    }

    private fun addString(st: String, toolTip: MutableList<ITextComponent>) {
        val show = "${TextFormatting.DARK_GREEN}$st"
        toolTip += StringTextComponent(show)
    }
}
