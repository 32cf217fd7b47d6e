/*
 * Container item that wears down with each use: func_77952_i rises by one per use, and once it
 * reaches func_77958_k, func_190916_E drops by one.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemArtisan(properties: Item.Properties) : Item(properties), SpecialContainerItem {
    override fun useContainerItem(stack: ItemStack) {
        stack.func_196085_b(stack.func_77952_i().inc())

        if (stack.func_77952_i() >= stack.func_77958_k()) {
            stack.func_190920_e(stack.func_190916_E().dec())
        }
    }
}
