/*
 * Turns a JSON trading stock entry into a new StockedItem on each access of stockedItem.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.json.ItemStackDef
import com.teltavel.rsmc.trading.StockedItem

class StockedItemDef(
    val slot: Int,
    val item: ItemStackDef,
    val stock: Int
) {
    val stockedItem: StockedItem get() = StockedItem(item.itemStack, stock)
}
