/*
 * Stores a stack and a separate integer count inside a banknote item's tag, and reads them back.
 * tryNote and tryUnnote convert between a WrappedStack and a banknote, and the tooltip shows the
 * stored item's name. Both the tooltip and tryUnnote expect the "Item" compound and the "Count"
 * int written by tryNote.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class ItemBanknote(
    properties: Properties
) : Item(properties) {

    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        // Without a tag, or when "Item" decodes to an empty stack, no tooltip line is added.
        val tag = stack.func_77978_p() ?: return
        tag.let {
            val itemStack = ItemStack.func_199557_a(it.func_74775_l("Item"))
            if (itemStack.func_190926_b()) {
                return
            }
            tooltip += StringTextComponent("Item: ").func_150257_a(itemStack.func_200301_q())
        }
    }

    companion object {
        fun tryNote(wrapped: WrappedStack): ItemStack {
            // An existing banknote is returned as is, so notes are never nested inside notes.
            if (wrapped.stack.func_77973_b() === ItemLibrary.item_banknote) {
                return wrapped.stack
            }

            return ItemStack(ItemLibrary.item_banknote).also {
                val tag = it.func_196082_o()

                tag.func_218657_a("Item", wrapped.stack.serializeNBT())
                // The count goes in its own int, apart from the serialized stack, so a note can
                // hold 500 of an item even though the stack itself stores less.
                tag.func_74768_a("Count", wrapped.count)
            }
        }

        fun tryUnnote(wrapped: WrappedStack): WrappedStack {
            if (wrapped.stack.func_77973_b() !== ItemLibrary.item_banknote) {
                return wrapped
            }
            // A banknote with no tag falls through the let and returns wrapped unchanged.
            return wrapped.also {
                wrapped.stack.func_77978_p()?.let { tag ->
                    val item = ItemStack.func_199557_a(tag.func_74775_l("Item"))
                    val count = tag.func_74762_e("Count")
                    if (item.func_190926_b()) {
                        return wrapped
                    }
                    // A note with Count 500 yields a virtual WrappedStack whose count is set to
                    // 500.
                    val ret = item.getWrapped().toVirtualStack()
                    ret.count = count
                    return ret
                }
            }
        }
    }

}
