package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler

/**
 * An item that carries an inventory of its own, such as a pouch.
 */
interface ItemInventoryProvider {
    val numberOfSlots: Int

    fun isItemValid(slot: Int, stack: ItemStack): Boolean

    /**
     * Whether the contents of container, found in slot of inv, may be used.
     */
    fun isItemAccessible(container: ItemStack, slot: Int, inv: IItemHandler): Boolean
}
