/*
 * Display-only slot: it rejects every stack, returns false from func_82869_a for any player and
 * from func_75216_d, and discards writes, while reads still use the base slot.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

public class SlotVisual(inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int) : Slot(inventoryIn, index, xPosition, yPosition) {

    override fun func_75214_a(i: ItemStack): Boolean = false

    override fun func_82869_a(playerIn: PlayerEntity): Boolean = false

    override fun func_75216_d(): Boolean = false

    override fun func_75215_d(stack : ItemStack)

    {

    }
}
