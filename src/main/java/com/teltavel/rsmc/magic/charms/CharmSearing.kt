/*
 * A charm that, when an item is cooked, scales the event's noBurn and cooldown by the charm's
 * power, then spends five charges from the jewelry.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmSearing(override val name: String,
				   override val preferredGem: GemItemKit,
				   override val preferredItem: Item,
				   override val itemIcon: ItemStack): CharmBase {
	override fun onItemCooked(charm: Charm, source: ItemStack, event: CookItemEvent) {
		val entity = event.entityLiving
		val power = charm.getPower(source)
		// noBurn shrinks by 20% per power point, so power 2 turns 100 into 60.
		event.noBurn = (event.noBurn * (1 - 0.20 * power)).toInt()
		// Power 1 halves the cooldown, and the result is truncated to a whole number.
		event.cooldown = (event.cooldown / (1 + power)).toLong()
		ItemJewelry.useCharges(source, 5, entity)
	}
}
