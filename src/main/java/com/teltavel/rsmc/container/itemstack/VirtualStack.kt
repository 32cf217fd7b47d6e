package com.teltavel.rsmc.container.itemstack

import net.minecraft.item.ItemStack

/**
 * Stack with the count serialized in the itemstacks NBT using the key "Count"
 * @param stack The wrapped item stack whose NBT holds the count
 */
class VirtualStack (override val stack : ItemStack) : WrappedStack {

    /**
     * An empty stack reads as zero whatever its tag holds; a missing tag or key also gives zero.
     */
    override var count: Int
        get() = if(stack.func_190926_b()) 0 else stack.func_77978_p()?.func_74762_e("Count") ?: 0

        set(value) {
        // Emptying the stack keeps the count at zero, whatever value is stored below.
        if (value <= 0) {
            stack.func_190920_e(0);
        }

        stack.func_196082_o().func_74768_a("Count",value)
    }

    override val maxSlotCount: Int = Integer.MAX_VALUE

    override fun toRealStack(): WrappedStack {
        val copy = this.stack.func_77946_l()
        copy.func_190920_e(this.count)
        // A tag left empty is dropped, so the stack matches one that never held a count.
        copy.func_77978_p()?.func_82580_o("Count")
        if(copy.func_77978_p()?.isEmpty() == true)
            copy.func_77982_d(null)

        return RealStack(copy)
    }

    override fun toVirtualStack():WrappedStack {

        return VirtualStack(this.stack.func_77946_l())
    }
}
