/*
 * Tints a staff: layer 0 stays white, layer 1 follows the wood's color, and a missing wood or any
 * other layer gives 0.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemStaff
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

object StaffColorHandler : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when(layer) {
            0 -> 0xFFFFFF
            1 -> ItemStaff.getWood(stack)?.color ?: 0
            else -> 0 
        }
    }
}
