package com.teltavel.rsmc.container.itemstack

import net.minecraft.item.ItemStack

/**
 * Stack with the count serialized in the itemstacks count
 * @param stack The wrapped item stack, counted without using the virtual stacking system
 */
class RealStack (override val stack : ItemStack) : WrappedStack {
    override var count: Int
        get() = stack.func_190916_E()

        set(value) {
        stack.func_190920_e(value)
    }

    override val maxSlotCount: Int
        get() = stack.func_77976_d()

    /**
     * Wraps a copy, so changing the result never alters this stack.
     */
    override fun toRealStack(): WrappedStack {

        return RealStack(this.stack.func_77946_l())
    }

    override fun toVirtualStack():WrappedStack {
        val copy = this.stack.func_77946_l()
        // The real count moves into the "Count" tag, the stack itself holds a single item
        copy.func_190920_e(1)
        // Reads the original count, as the copy now holds one: 40 items become one item tagged 40.
        copy.func_196082_o().func_74768_a("Count", stack.func_190916_E())

        return VirtualStack(copy)
    }
}
