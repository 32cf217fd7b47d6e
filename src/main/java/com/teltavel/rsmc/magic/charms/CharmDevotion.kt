/*
 * Scales the amount from scattering ashes or burying bones by the charm's power read from the
 * source stack, and also shortens the ashes cooldown; each handler then calls
 * ItemJewelry.useCharges with 10.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmDevotion(override val name: String,
                    override val preferredGem: GemItemKit,
                    override val preferredItem: Item,
                    override val itemIcon: ItemStack) : CharmBase {

    override fun onAshesScattered(charm: Charm, source: ItemStack, event: ScatterAshesEvent) {
        val multiplier = charm.getPower(source)

        // Tripling happens before truncation: power 0.5 gives 1 + 1, doubling the amount, while
        // power 0.2 gives 1 + 0, leaving it unchanged.
        event.amount *= (1 + (3 * multiplier).toInt())
        // Power 0.5 turns a cooldown of 30 into 20.
        event.cooldown = (event.cooldown / (1 + multiplier)).toLong()

        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }

    override fun onBonesCovered(charm: Charm, source: ItemStack, event: BuryBonesEvent) {
        val multiplier = charm.getPower(source)

        event.amount *= (1 + (3 * multiplier).toInt())

        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }
}
