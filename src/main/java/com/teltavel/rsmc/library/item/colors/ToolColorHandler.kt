/*
 * Tints tools: layer 0 stays white, layer 2 shows the trim color when present, and every other
 * layer uses the constructor's defaultColor.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

class ToolColorHandler(private val defaultColor: Int) : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when {
            layer == 0 -> 0xFFFFFF
            layer == 2 -> stack.getTrimColor() ?: defaultColor
            else -> defaultColor
        }
    }
}
