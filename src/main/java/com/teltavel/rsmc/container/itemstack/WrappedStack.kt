package com.teltavel.rsmc.container.itemstack

import net.minecraft.item.ItemStack

/**
 * A stack whose count is read and written the same way, whether the count lives in the stack
 * itself (RealStack) or in its "Count" tag (VirtualStack).
 */
interface WrappedStack {
    var count: Int

    val maxSlotCount: Int

    val stack: ItemStack

    fun toRealStack(): WrappedStack

    fun toVirtualStack(): WrappedStack
}
