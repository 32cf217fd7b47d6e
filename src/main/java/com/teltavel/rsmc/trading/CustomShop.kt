/*
 * Shop with fixed stock that accepts a stack when any of its scripts accepts the wrapped item, so
 * an empty script list accepts nothing.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.ShopScript
import net.minecraft.item.ItemStack

class CustomShop(
    override val stockedItems: Map<Int, StockedItem>,
    private val scripts: List<ShopScript>,
) : Shop {
    override fun isItemValid(stack: ItemStack): Boolean {
        val wrapper = ItemWrapper(stack)
        return scripts.any { it.isItemValid(wrapper) }
    }

}
