/*
 * Adapts a rune-crafting event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onRuneCraft.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerCraftRune : (CharmBase, Charm, ItemStack, RuneCraftEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: RuneCraftEvent) {
        charmBase.onRuneCraft(charm, stack, event)
    }
}
