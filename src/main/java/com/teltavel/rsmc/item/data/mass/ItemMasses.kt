/*
 * Global registry mapping items to mass providers. The first registration for an item wins, and
 * unregistered items weigh 0.0.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

object ItemMasses {
    private val itemMass = hashMapOf<Item, MassProvider>()

    fun setMass(item: Item, provider: MassProvider) {
        itemMass.putIfAbsent(item, provider)
    }

    fun getMass(stack: ItemStack): Double {
        return itemMass[stack.func_77973_b()]?.getMass(stack) ?: 0.0
    }
}
