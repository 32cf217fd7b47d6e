/*
 * Lays out a pouch-style container window: the item's own handler slots first, in rows of nine,
 * followed by the player inventory slots, so indices below `itemStackInventory.slots` belong to
 * the item. `transferStackInSlot` relies on that ordering to shift-click stacks between the two
 * regions. The stack that opened the window is never moved into its own inventory by shift-click.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.item.ItemInventoryProvider

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.SlotItemHandler

class ContainerItemInventory(
    windowId: Int,
    playerInv: PlayerInventory,
    private val containerItemStack: ItemStack,
    val itemStackInventory: IItemHandler,
    private val inventoryProvider: ItemInventoryProvider
) : Container(ContainerRegistry.pouch, windowId) {
    init {
        val size: Int = itemStackInventory.slots

        // Rows are ceil(size / 9) and the last row holds only the remainder; for example, 20 slots
        // give 3 rows, with min(20 - 18, 9) = 2 slots in the last one.
        for (row in 0 until (Math.ceil(size / 9.0).toInt())) {
            for (col in 0 until (Math.min(size - (9 * row), 9))) {

                val slotId = row * 9 + col
                val xPos = 8 + col * SLOT_SIZE
                val yPos = 12 + row * SLOT_SIZE

                addSlot(
                    SlotItemHandler(
                        itemStackInventory,
                        slotId,
                        xPos,
                        yPos
                    )
                )
            }
        }

        // Player slots are added after every item slot, so their container indices start at
        // `itemStackInventory.slots`.
        addPlayerSlots(playerInv, 8, 102, ::addSlot)

        detectAndSendChanges()
    }

    override fun canInteractWith(entityplayer: PlayerEntity): Boolean {
        return true
    }

    override fun transferStackInSlot(player: PlayerEntity, slotIndex: Int): ItemStack {
        val slot = getSlot(slotIndex)

        if (!slot.hasStack) {
            return ItemStack.EMPTY
        }

        val inSlot = slot.stack
        val stackCopy = inSlot.copy()

        when {
            // Slot is in pouch inventory
            slotIndex in 0 until itemStackInventory.slots -> {
                // The merge range assumes 36 player slots directly follow the item slots.
                if (!mergeItemStack(inSlot, itemStackInventory.slots, itemStackInventory.slots + 36, false)) {
                    return ItemStack.EMPTY
                }
                slot.onSlotChange(inSlot, stackCopy)
            }
            // Slot is in player inventory
            slotIndex >= itemStackInventory.slots && inSlot != containerItemStack -> {
                if (inventoryProvider.isItemValid(slotIndex, inSlot)) {
                    if (!mergeItemStack(inSlot, 0, itemStackInventory.slots, false)) {
                        return ItemStack.EMPTY
                    }
                    slot.onSlotChange(inSlot, stackCopy)
                }
            }
        }

        if (inSlot.count == 0) {
            slot.putStack(ItemStack.EMPTY)
        } else {
            slot.onSlotChanged()
        }

        // Returning EMPTY when nothing moved stops the caller from repeating the shift-click
        // transfer.
        if (inSlot.count == stackCopy.count) {
            return ItemStack.EMPTY
        }

        slot.onTake(player, inSlot)
        return stackCopy
    }
}
