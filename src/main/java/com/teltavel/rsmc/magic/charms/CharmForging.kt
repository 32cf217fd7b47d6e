/*
 * Adds to a smelting event's success in proportion to the charm's power on the source stack, then
 * spends two charges from that stack, skipping canceled events entirely.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.SmeltEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmForging(override val name: String,
                   override val preferredGem: GemItemKit,
                   override val preferredItem: Item,
                   override val itemIcon: ItemStack) : CharmBase {

    override fun onItemSmelted(charm: Charm, source: ItemStack, event: SmeltEvent.Item) {
        if (event.isCanceled) return
        // Half the power is added, so a power of 4 raises success by 2.0.
        event.success += .5 * charm.getPower(source)
        ItemJewelry.useCharges(source, 2, event.entityLiving)
    }
}
