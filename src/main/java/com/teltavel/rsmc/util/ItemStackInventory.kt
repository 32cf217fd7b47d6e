/*
 * Forge item handler sized to the provider's slot count that defers each slot's validity check to
 * the same provider.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.ItemInventoryProvider
import net.minecraft.item.ItemStack
import net.minecraftforge.items.ItemStackHandler

class ItemStackInventory(
    private val itemInventoryProvider: ItemInventoryProvider
) : ItemStackHandler(itemInventoryProvider.numberOfSlots) {

    override fun isItemValid(slot: Int, stack: ItemStack): Boolean
            = itemInventoryProvider.isItemValid(slot, stack)
}
