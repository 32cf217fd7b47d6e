/*
 * A mass provider that returns the same constant for every stack.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.item.ItemStack

class StaticMass(private val value: Double): MassProvider {
    override fun getMass(stack: ItemStack): Double {
        return value
    }
}
