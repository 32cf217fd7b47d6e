/*
 * Reports a mass for one ItemStack, as a Double.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.item.ItemStack

interface MassProvider {
    fun getMass(stack: ItemStack): Double
}
