/*
 * Tints jewelry layers: 0 stays white, 1 takes the metal's color, 2 the gem's, and a missing part
 * or any other layer gives 0.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

object JewelryColorHandler : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when(layer) {
            0 -> 0xFFFFFF
            1 -> ItemJewelry.getMetal(stack)?.color ?: 0
            2 -> ItemJewelry.getGem(stack)?.color ?: 0
            else -> 0 
        }
    }
}
