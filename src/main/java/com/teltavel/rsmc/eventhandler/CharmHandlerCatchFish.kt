/*
 * Adapts a fish-catching event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onFishCaught.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerCatchFish : (CharmBase, Charm, ItemStack, CatchFishEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: CatchFishEvent) {
        charmBase.onFishCaught(charm, stack, event)
    }
}
