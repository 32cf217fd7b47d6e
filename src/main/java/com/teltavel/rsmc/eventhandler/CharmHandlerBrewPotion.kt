/*
 * Adapts a crucible brew event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onPotionBrewed.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.CrucibleEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerBrewPotion : (CharmBase, Charm, ItemStack, CrucibleEvent.Brew) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: CrucibleEvent.Brew) {
        charmBase.onPotionBrewed(charm, stack, event)
    }
}
