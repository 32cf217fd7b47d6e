/*
 * Layer 0 stays white; layer 1 uses the "color" entry read from func_77978_p, or 0 when that is
 * null; other layers give 0.
 */
package com.teltavel.rsmc.library.item.colors

import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

object PotionColorHandler : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when(layer) {
            0 -> 0xFFFFFF
            1 ->  stack.func_77978_p()?.func_74762_e("color") ?: 0
            else -> 0 
        }
    }
}
