/*
 * Slot that rejects every stack offered to it, so items can only be taken out, never placed.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

public class SlotPickupOnly(inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int) : Slot(inventoryIn, index, xPosition, yPosition) {

    override fun func_75214_a(i: ItemStack): Boolean = false
}
