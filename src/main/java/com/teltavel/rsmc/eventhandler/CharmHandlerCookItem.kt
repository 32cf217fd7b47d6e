/*
 * Adapts a cooking event into a charm callback: a stateless singleton function that passes the
 * charm, stack and event unchanged to CharmBase.onItemCooked.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerCookItem : (CharmBase, Charm, ItemStack, CookItemEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: CookItemEvent) {
        charmBase.onItemCooked(charm, stack, event)
    }
}
