/*
 * A click target rather than storage: it always reports ItemStack.field_190927_a as its contents,
 * refuses every stack, ignores writes and returns true for any player in func_82869_a.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

open class SlotButton(inventory : IInventory, index: Int, x: Int, y: Int, private val onClick: (Slot) -> Unit) : Slot(inventory, index, x, y) {

    override fun func_82869_a(player: PlayerEntity): Boolean = true

    override fun func_75214_a(stack: ItemStack): Boolean = false

    override fun func_75211_c(): ItemStack = ItemStack.field_190927_a

    override fun func_75209_a(amount: Int): ItemStack = ItemStack.field_190927_a

    override fun func_75215_d(stack: ItemStack) {}

    override fun func_75216_d(): Boolean = false

    /**
     * Passes this slot to the supplied callback; nothing in this class calls it.
     */
    fun onClick() = onClick.invoke(this)
}
