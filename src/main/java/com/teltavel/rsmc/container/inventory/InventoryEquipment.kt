/*
 * Holds five equipment stacks in a fixed array, with the cape, gloves, neck, hand and ammo
 * properties acting as named get/set wrappers over the slot constants. Reads outside 0..4 return
 * field_190927_a, while writes wrap the index modulo the array size. The Iterable implementation
 * walks the same array in slot order.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.data.RSMCData
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class InventoryEquipment(val parent: RSMCData) : IInventory, Iterable<ItemStack> {

    private val equipmentStacks = Array(EQUIPMENT_SLOTS) { ItemStack.field_190927_a }

    var cape: ItemStack get() = func_70301_a(SLOT_CAPE)
        set(value) {
        func_70299_a(SLOT_CAPE, value)
    }

    var gloves: ItemStack get() = func_70301_a(SLOT_GLOVES)
        set(value) {
        func_70299_a(SLOT_GLOVES, value)
    }

    var neck: ItemStack get() = func_70301_a(SLOT_NECK)
        set(value) {
        func_70299_a(SLOT_NECK, value)
    }

    var hand: ItemStack get() = func_70301_a(SLOT_HAND)
        set(value) {
        func_70299_a(SLOT_HAND, value)
    }

    var ammo: ItemStack get() = func_70301_a(SLOT_AMMO)
        set(value) {
        func_70299_a(SLOT_AMMO, value)
    }

    override fun func_70302_i_() = EQUIPMENT_SLOTS

    override fun func_70301_a(index: Int): ItemStack {
        return if (index in 0..4) {
            equipmentStacks[index]
        } else {
            ItemStack.field_190927_a
        }
    }

    override fun func_70298_a(index: Int, amount: Int): ItemStack {
        val stack = func_70301_a(index)
        // When the amount covers the whole count, the slot is emptied and the original stack is
        // returned. Otherwise func_77979_a(amount) supplies the returned part, and the slot is
        // emptied if its remaining count reaches 0.
        return if (func_70301_a(index).func_190916_E() <= amount) {
            func_70299_a(index, ItemStack.field_190927_a)
            stack
        } else {
            val splitStack = stack.func_77979_a(amount)
            if (func_70301_a(index).func_190916_E() == 0) func_70299_a(index, ItemStack.field_190927_a)
            splitStack
        }
    }

    override fun func_70299_a(index: Int, stack: ItemStack) {
        // Index 7 wraps to 7 % 5 = 2, the neck slot.
        equipmentStacks[index % equipmentStacks.size] = stack
    }

    override fun func_70297_j_() = 64
    override fun func_94041_b(index: Int, stack: ItemStack) = true
    override fun func_70300_a(player: PlayerEntity) = true
    override fun func_70296_d() {
        // Do nothing for now.
    }

    override fun func_174888_l() {
        equipmentStacks.fill(ItemStack.field_190927_a)
    }

    override fun func_191420_l(): Boolean {
        // True only when every one of the five stacks satisfies func_190926_b.
        return equipmentStacks.all { it.func_190926_b() }
    }

    override fun func_70304_b(index: Int): ItemStack {
        val ret = func_70301_a(index)
        func_70299_a(index, ItemStack.field_190927_a)
        return ret
    }

    /**
     * Returns the backing array's iterator, so iteration sees the stacks currently in the slots.
     */
    override fun iterator() = equipmentStacks.iterator()

}
