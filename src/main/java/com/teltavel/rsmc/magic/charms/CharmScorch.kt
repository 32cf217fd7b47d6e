/*
 * Charm that shortens the cooldown on a fire-making event in proportion to the charm's power, then
 * spends charges from the jewelry that carries it.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmScorch(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack
) : CharmBase {
    override fun onFireMake(charm: Charm, source: ItemStack, event: MakeFireEvent) {
        // For example, a cooldown of 100 with power 2 becomes 100 / 3, truncated to 33.
        event.cooldown = (event.cooldown / (1 + charm.getPower(source))).toLong()
        // Five charges are spent on each fire this charm handles, whatever its power.
        ItemJewelry.useCharges(source, 5, event.entityLiving)
    }
}
