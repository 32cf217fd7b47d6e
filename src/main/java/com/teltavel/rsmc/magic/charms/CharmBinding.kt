/*
 * On a rune-crafting event, scales essence up and cooldown down by the charm's power, then spends
 * charges on the source jewelry.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmBinding(override val name: String, override val preferredGem: GemItemKit, override val preferredItem: Item, override val itemIcon: ItemStack) : CharmBase {

    override fun onRuneCraft(charm: Charm, source: ItemStack, event: RuneCraftEvent) {
        if (event.isCanceled) return
        val power = charm.getPower(source)
        // With power 1, 10 essence becomes 20 and a cooldown of 30 becomes 15.
        event.essenceCrafted = (event.essenceCrafted * (1 + power)).toInt()
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        // Crafts that used a talisman cost twice the charges.
        val chargesUsed = if (event.usedTalisman) 10 else 5
        ItemJewelry.useCharges(source, chargesUsed, event.entityLiving)
    }

}
