/*
 * Tints staff layers: 0 stays white, 1 takes the wood color and 2 the rune color; a missing part
 * or an unknown layer gives 0.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.getTrimColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

object ElementalStaffColorHandler : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when(layer) {
            0 -> 0xFFFFFF
            1 -> ItemElementalStaff.getWood(stack)?.color ?: 0
            2 -> ItemElementalStaff.getRune(stack)?.color ?: 0
            // The trim color wins, then the rune color, and only with neither is it 0.
            3 -> stack.getTrimColor() ?: ItemElementalStaff.getRune(stack)?.color ?: 0
            else -> 0 
        }
    }
}
