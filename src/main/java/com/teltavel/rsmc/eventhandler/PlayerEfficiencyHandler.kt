/*
 * Scales block-breaking speed by the efficiency modifier of a held EfficiencyProvider item;
 * breakSpeed just forwards to applyEfficiency.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.EfficiencyProvider
import com.teltavel.rsmc.skill.SkillSet
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object PlayerEfficiencyHandler {

    @SubscribeEvent
    fun breakSpeed(event: PlayerEvent.BreakSpeed) {
        applyEfficiency(event)
    }

    private fun step1(event: PlayerEvent.BreakSpeed, skillList: SkillSet): Boolean {
        return false
    }

    private fun applyEfficiency(event: PlayerEvent.BreakSpeed) {

        val entity = event.entityLiving
        val heldItem = entity.func_184614_ca()

        // An empty hand, or an item that is not an EfficiencyProvider, leaves the event unchanged.
        if (heldItem.func_190926_b()) {
            return
        }

        val efficiencyItem = heldItem.func_77973_b() as? EfficiencyProvider ?: return

        val efficiency = efficiencyItem.getEfficiencyModifier(entity, heldItem, event.state)
        // A negative modifier cancels the break, but newSpeed is still set. For example, original
        // 4.0 with 1.5 gives 6.0, and -1 gives a cancelled event with -4.0.
        if (efficiency < 0f) {
            event.isCanceled = true
        }
        event.newSpeed = event.originalSpeed * efficiency

    }

}
