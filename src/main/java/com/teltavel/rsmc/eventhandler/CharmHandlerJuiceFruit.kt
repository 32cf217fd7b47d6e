/*
 * Adapts a fruit-juicing event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onFruitJuiced.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerJuiceFruit : (CharmBase, Charm, ItemStack, JuiceFruitEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: JuiceFruitEvent) {
        charmBase.onFruitJuiced(charm, stack, event)
    }
}
