/*
 * Slot whose change hook and acceptance test are supplied as lambdas; by default a change runs
 * nothing extra and every stack is accepted.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class SlotLambda(inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int, private val slotChange : () -> Unit = {}, private val isValid : (ItemStack) -> (Boolean) = {true}) : Slot(inventoryIn, index, xPosition, yPosition) {

    override fun func_75218_e() {
        slotChange.invoke()
    }

    override fun func_75214_a(stack: ItemStack): Boolean = isValid.invoke(stack)
}
