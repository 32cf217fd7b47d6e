/*
 * Computes one stack's value; ItemValues.getStackData asks it only when the stack has no itemValue
 * tag.
 */
package com.teltavel.rsmc.item.data.value

import net.minecraft.item.ItemStack

interface ValueProvider {
    fun getValue(stack: ItemStack): Int
}
