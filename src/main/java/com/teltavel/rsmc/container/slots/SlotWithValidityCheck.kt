/*
 * Ordinary slot whose acceptance of a stack is decided entirely by the supplied isValid predicate;
 * everything else comes from the base slot.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

public class SlotWithValidityCheck (inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int, private val isValid : (ItemStack) -> (Boolean)) : Slot(inventoryIn, index, xPosition, yPosition) {

    override fun func_75214_a(i: ItemStack): Boolean = isValid(i)
}
