/*
 * Speeds stamina regeneration and slows stamina drain by a power-scaled factor, spending one
 * charge from the source item when the entity's field_70173_aa is a multiple of 20.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmAgile(override val name: String, override val preferredGem: GemItemKit, override val preferredItem: Item, override val itemIcon: ItemStack): CharmBase {
    override fun onStaminaRegen(charm: Charm, source: ItemStack, event: StaminaEvent) {
        // Power 1.0 multiplies the rate by 1.25, and power 0.25 multiplies it by 1.0625.
        event.rate *= 1 + 0.25 * charm.getPower(source)

        if(event.entityLiving.field_70173_aa % 20 == 0) {
            ItemJewelry.useCharges(source, 1, event.entityLiving)
        }
    }

    override fun onStaminaDrain(charm: Charm, source: ItemStack, event: StaminaEvent) {
        // Dividing by the same factor means full power turns a drain rate of 1.0 into 0.8.
        event.rate /= 1 + 0.25 * charm.getPower(source)

        if(event.entityLiving.field_70173_aa % 20 == 0) {
            ItemJewelry.useCharges(source, 1, event.entityLiving)
        }
    }
}
