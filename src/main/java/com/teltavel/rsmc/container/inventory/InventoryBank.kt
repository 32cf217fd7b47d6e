/*
 * Stores item stacks in pages of 54 slots, and the number of pages follows the parent's summed
 * skill levels. A flat index maps to page index / 54 and slot index % 54. getPage creates pages
 * only when a slot on them is first touched. Pages are never removed, so if the page count
 * shrinks, stacks on later pages stay in the list but reads return field_190927_a for them.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class InventoryBank(private val parent: RSMCData) : IInventory {

    private val pageList = ArrayList<Array<ItemStack>>()

    /**
     * The getter resets the stored index to 0 whenever it is no longer below the page count, for
     * example after skill levels drop.
     */
    var currentPageIndex = 0
        get() {
            if (field >= getTotalPages())
                field = 0
            return field
        }
        private set

    fun flipPages(offset: Int): Int {
        val total = getTotalPages()
        // The double modulo keeps the result in range for negative offsets: with 5 pages, index 0
        // and offset -1 give -1 % 5 = -1, then (-1 + 5) % 5 = 4.
        currentPageIndex = (((currentPageIndex + offset) % total) + total) % total
        return currentPageIndex
    }

    // Four base pages, plus one page for every 50 total skill levels.
    fun getTotalPages(): Int {
        val skillList = parent.skills
        val totalLevels = Skills.skills.map { skillList.getSkill(it).currentLevel }.sum()
        // Integer division means 149 total levels give 2 + 4 = 6 pages, and 150 give 7.
        return totalLevels / 50 + 4
    }

    override fun func_70302_i_() = getTotalPages() * 54

    override fun func_70301_a(index: Int): ItemStack {
        if (index >= func_70302_i_()) return ItemStack.field_190927_a
        // Index 130 maps to page 2, slot 22.
        val slot = index % 54
        val page = index / 54
        val stacks = getPage(page)
        return stacks[slot]
    }

    /**
     * Pages up to the one reached are created on first use and are appended to the end of the list.
     */
    private fun getPage(pageIndex: Int): Array<ItemStack> {
        while (pageIndex >= pageList.size)
            pageList.add(Array(54) { ItemStack.field_190927_a })
        return pageList[pageIndex]
    }

    override fun func_70298_a(index: Int, amount: Int): ItemStack {
        val copy = func_70301_a(index).withoutCountTag
        val wrappedStack = func_70301_a(index).getWrapped()
        val count = wrappedStack.count
        val maxStackSize = copy.func_77976_d()
        // Removal is capped by the wrapped count, the copy's func_77976_d() and the requested
        // amount: count 300, cap 64 and amount 100 remove 64.
        val available = minOf(count, maxStackSize)
        val removeCount = minOf(available, amount)
        copy.func_190920_e(removeCount)
        wrappedStack.count -= removeCount
        return copy
    }

    override fun func_70299_a(index: Int, stack: ItemStack) {
        if (index >= func_70302_i_()) return
        val slot = index % 54
        val page = index / 54
        val stacks = getPage(page)
        // Stores the converted result rather than the passed stack; indices at or past the slot
        // count are ignored.
        stacks[slot] = stack.getWrapped().toVirtualStack().stack
    }

    override fun func_70297_j_() = 64
    override fun func_94041_b(index: Int, stack: ItemStack) = true
    override fun func_70300_a(player: PlayerEntity) = true
    override fun func_70296_d() {
        // Do nothing for now.
    }

    override fun func_174888_l() {
        // Clears only pages already created; the list keeps its length.
        pageList.forEach { it.fill(ItemStack.field_190927_a) }
    }

    override fun func_191420_l(): Boolean {
        // Pages never created count as empty, and the first non-empty stack returns false.
        pageList.forEach { it.forEach {item ->
            if (!item.func_190926_b())
                return false
        } }
        return true
    }

    override fun func_70304_b(index: Int): ItemStack {
        val ret = func_70301_a(index)
        func_70299_a(index, ItemStack.field_190927_a)
        return ret
    }

}
