/*
 * Adapts a fletching event into a charm callback: a stateless singleton function that passes the
 * charm, stack and event unchanged to CharmBase.onItemFletched, returning nothing.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.FletchItemEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerFletchItem : (CharmBase, Charm, ItemStack, FletchItemEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: FletchItemEvent) {
        charmBase.onItemFletched(charm, stack, event)
    }
}
