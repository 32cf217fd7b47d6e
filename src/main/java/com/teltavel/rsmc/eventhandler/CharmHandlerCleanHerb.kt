/*
 * Adapts a herb-cleaning event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onHerbCleaned.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerCleanHerb : (CharmBase, Charm, ItemStack, CleanHerbEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: CleanHerbEvent) {
        charmBase.onHerbCleaned(charm, stack, event)
    }
}
