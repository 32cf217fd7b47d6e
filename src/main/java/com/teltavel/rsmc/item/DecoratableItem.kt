package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * An item that takes a trim colour. The base item is the material it is made from.
 */
interface DecoratableItem {
    fun getBaseItem(stack: ItemStack): Item
}
