/*
 * Pairs a stack with its default stock count; shops hold these by integer key.
 */
package com.teltavel.rsmc.trading

import net.minecraft.item.ItemStack

class StockedItem(
    val stack: ItemStack,
    val defaultStock: Int
)
