package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack

/**
 * A recipe tool that handles its own use instead of being consumed like an ingredient.
 */
interface SpecialContainerItem {
    fun useContainerItem(stack: ItemStack)
}
