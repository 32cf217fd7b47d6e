/*
 * Adapts a hammer-strike event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onHammerStrike.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerHammerUsed : (CharmBase, Charm, ItemStack, HammerStrikeEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: HammerStrikeEvent) {
        charmBase.onHammerStrike(charm, stack, event)
    }
}
