/*
 * Adapts an item-crafting event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onItemCrafted.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerCraftRecipe : (CharmBase, Charm, ItemStack, CraftItemEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: CraftItemEvent) {
        charmBase.onItemCrafted(charm, stack, event)
    }
}
