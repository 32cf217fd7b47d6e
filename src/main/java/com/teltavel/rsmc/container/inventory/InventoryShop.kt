/*
 * Presents a shop's stock as a fixed 54-slot inventory in which every stored stack passes through
 * the virtual wrapper. The constructor fills each stocked index with a virtual copy whose count is
 * that item's default stock. Each call to normalizeStock moves every slot's count one step toward
 * its default. Taking items hands out plain copies without the count tag, at most one normal stack
 * at a time, and lowers the stored count.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.trading.Shop

import kotlin.math.min
import kotlin.math.sign

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

public class InventoryShop(private val shop: Shop) : IInventory {
    private val inventoryItems: Array<ItemStack> = Array(54) { ItemStack.EMPTY }

    init {
        shop.stockedItems.forEach { (index, item) ->
            val stack = item.stack.wrapped.toVirtualStack()
            stack.count = item.defaultStock
            setInventorySlotContents(index, stack.stack)
        }
    }

    override fun getInventoryStackLimit(): Int = 64

    /**
     * Returns the default stock of the first stocked entry with the same item, or 0 when none
     * matches.
     */
    private fun getDefaultStock(stack: ItemStack): Int {
        val stocks = shop.stockedItems
        stocks.forEach { (_, stock) ->
            if (stack.item == stock.stack.item)
                return stock.defaultStock
        }
        return 0
    }

    public fun normalizeStock() {
        val stockedItems = shop.stockedItems
        for (slot in 0 until sizeInventory) {
            val stack = getStackInSlot(slot)
            val stockedItem = stockedItems[slot]
            if (stack.isEmpty) {
                if (stockedItem != null)
                    // An emptied stocked slot is refilled with the stocked stack's virtual form;
                    // the default count is not applied here.
                    setInventorySlotContents(slot, stockedItem.stack.wrapped.toVirtualStack().stack)
            } else {
                val wrapped = stack.wrapped
                // Slots with no stocked entry have a target of 0, so stacks left there drain by
                // one per call.
                val stock = stockedItem?.let { it.defaultStock } ?: 0
                val diff = stock - wrapped.count
                // sign is -1, 0 or 1: default 10 and count 7 give diff 3, so the count becomes 8.
                wrapped.count += diff.sign
            }
        }
    }

    override fun getSizeInventory(): Int = inventoryItems.count()

    override fun isEmpty(): Boolean = inventoryItems.all { it.isEmpty }

    override fun getStackInSlot(i: Int): ItemStack = inventoryItems.getOrNull(i) ?: ItemStack.EMPTY

    override fun decrStackSize(i: Int, amount: Int): ItemStack {
        // The returned copy drops the count tag so it acts as a plain stack; its count is set
        // below.
        val copy = getStackInSlot(i).withoutCountTag
        val wrappedStack = getStackInSlot(i).wrapped
        val count = wrappedStack.count
        // Clamped to the stored count and to one normal stack: count 200, max 64 and a request of
        // 100 hand out 64 and leave 136.
        val amountClamped = min(min(count, wrappedStack.stack.maxStackSize), amount)
        copy.count = amountClamped
        wrappedStack.count -= amountClamped
        return copy
    }

    override fun removeStackFromSlot(index: Int): ItemStack {
        // Returns the stored stack object itself, taken before the slot is cleared.
        val ret = getStackInSlot(index)
        setInventorySlotContents(index, ItemStack.EMPTY)
        return ret
    }

    override fun setInventorySlotContents(i: Int, stack: ItemStack) {
        // Indexes outside the 54 slots are ignored, which also covers out-of-range stocked indexes
        // in the constructor.
        if (i < 0 || i >= sizeInventory) return
        inventoryItems[i] = stack.wrapped.toVirtualStack().stack
    }

    override fun markDirty() {}
    override fun isUsableByPlayer(player: PlayerEntity): Boolean = true
    override fun clear() {
        inventoryItems.fill(ItemStack.EMPTY)
    }

    override fun isItemValidForSlot(index: Int, stack: ItemStack): Boolean {
        val stockedItems = shop.stockedItems
        val item = stockedItems[index]
        // A stocked slot accepts only the same item; an unstocked slot defers to the shop's own
        // check.
        return item?.let { it.stack.item == stack.item } ?: shop.isItemValid(stack)
    }
}
