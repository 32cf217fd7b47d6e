/*
 * Shortens smelting and smithing by lowering the required ticks and hits according to the charm's
 * power on the source stack. It also spends jewelry charges whenever a smelted or smithed item is
 * finished.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.SmeltEvent
import com.teltavel.rsmc.event.skill.SmithEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmForgemaster(override val name: String,
                       override val preferredGem: GemItemKit,
                       override val preferredItem: Item,
                       override val itemIcon: ItemStack) : CharmBase {

    override fun smeltingTicks(charm: Charm, source: ItemStack, event: SmeltEvent.Ticks) {
        event.requiredTicks = modifyProgress(event.requiredTicks, charm.getPower(source))
    }

    override fun smithingHits(charm: Charm, source: ItemStack, event: SmithEvent.Hits) {
        event.requiredHits = modifyProgress(event.requiredHits, charm.getPower(source))
    }

    // Speeds up work by 25% per point of charm power, rounding the result down
    private fun modifyProgress(progress: Int, power: Double) : Int {
        // Divides rather than subtracts, so the count never goes below zero: 100 ticks at power 2
        // gives 100 / 1.5 = 66.67, truncated to 66.
        return (progress / (1 + 0.25 * power)).toInt()
    }

    override fun onItemSmelted(charm: Charm, source: ItemStack, event: SmeltEvent.Item) {
        // Spends a fixed 10 charges per finished item, whatever the power, against the entity that
        // triggered the event.
        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }

    override fun onItemSmithed(charm: Charm, source: ItemStack, event: SmithEvent.Item) {
        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }
}
