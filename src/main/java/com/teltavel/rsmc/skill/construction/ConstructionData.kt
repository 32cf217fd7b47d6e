/*
 * Bundles a buildable block's skill requirements, hit count and guide category, and forwards
 * tooltip, access and apply calls to those requirements.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.ITextComponent

class ConstructionData(
    val requirements: SkillRequirements,
    val hits: Int,
    val category: String
)
{
    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>)
    {
        // Appends the requirement lines after any entries already in the list.
        toolTip.addAll(requirements.getTextComponents(player))
    }

    fun canAccess(player: PlayerEntity)
        = requirements.canAccess(player)

    fun applyToPlayer(player: PlayerEntity)
    {
        requirements.applyAll(player)
    }
}
