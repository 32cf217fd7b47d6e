/*
 * Contract for a shop: stocked items by integer key, plus a check on which stacks it accepts.
 */
package com.teltavel.rsmc.trading

import net.minecraft.item.ItemStack

interface Shop {

    val stockedItems: Map<Int, StockedItem>

    fun isItemValid(stack: ItemStack): Boolean
}
