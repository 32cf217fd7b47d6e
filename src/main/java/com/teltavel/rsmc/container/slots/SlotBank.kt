/*
 * Maps a fixed on-screen slot onto a paged bank inventory: each read, write and removal goes to
 * index currentPageIndex * 54 + slotIndex, so changing the page changes which bank entry this slot
 * shows.
 */
package com.teltavel.rsmc.container.slots

import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class SlotBank(private val bankInventory : InventoryBank, index: Int, x: Int, y: Int) : Slot(bankInventory, index, x, y) {

    override fun func_75211_c(): ItemStack {
        // For example, slot 3 on page 2 resolves to 2 * 54 + 3 = 111.
        val index = getCurrentSlotIndex()
        return bankInventory.func_70301_a(index)
    }

    override fun func_75215_d(stack: ItemStack) {
        val index = getCurrentSlotIndex()
        return bankInventory.func_70299_a(index, stack)
    }

    override fun func_75209_a(amount: Int): ItemStack {
        val index = getCurrentSlotIndex()
        return bankInventory.func_70298_a(index, amount)
    }

    // Each bank page holds 54 slots
    private fun getCurrentSlotIndex(): Int = bankInventory.currentPageIndex * 54 + slotIndex
}
