/*
 * Tints armor items: layer 1 takes the stack's trim color when getTrimColor gives one, and every
 * other layer uses the constructor's defaultColor.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

class ArmorColorHandler(private val defaultColor: Int) : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when(layer) {
            1 -> stack.getTrimColor() ?: defaultColor
            else -> defaultColor
        }
    }
}
