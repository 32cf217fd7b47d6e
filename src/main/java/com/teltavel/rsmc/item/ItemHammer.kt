/*
 * A hammer item that carries a hitAmount and refuses enchanting: zero enchantability, books
 * rejected, and func_77616_k also returns false.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemHammer(properties: Properties, val hitAmount: Int) : Item(properties) {
    override fun getItemEnchantability(stack: ItemStack): Int {
        return 0
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean {
        return false
    }

    override fun func_77616_k(stack: ItemStack): Boolean {
        return false
    }
}
