/*
 * Adapts a break-speed event into a charm callback: a stateless singleton function that passes the
 * charm, its stack and the event unchanged to CharmBase.onEfficiency.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerEvent

internal object CharmHandlerBreakSpeed : (CharmBase, Charm, ItemStack, PlayerEvent.BreakSpeed) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: PlayerEvent.BreakSpeed) {
        charmBase.onEfficiency(charm, stack, event)
    }
}
