/*
 * Turns a villager's shop inventory into a trading window where clicking a slot buys or sells
 * instead of moving items. The villager is resolved from an entity id, and its `InventoryShop` is
 * looked up during construction, which fails if either is missing. The first 54 slots are the shop
 * and the rest are the player's. `slotClick` filters the click, prices the stack from its value
 * and multipliers, and hands it to the buy or sell path. Both paths merge items and then move gold
 * by the count that actually transferred.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.withoutCountTag
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.trading.VillagerShops

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class ContainerShop(
    windowId: Int,
    private val playerInventory: PlayerInventory,
    entityId: Int
) : Container(ContainerRegistry.shop, windowId) {
    private val shopInventory: InventoryShop

    init {
        val self = playerInventory.player
        val world = self.world
        // Throws if the id does not resolve to a villager in the player's world.
        val entity = requireNotNull(world.getEntityByID(entityId) as? VillagerEntity) {
            "attached entityId is not a villager"
        }

        shopInventory = requireNotNull(VillagerShops.findMatchingShop(entity)) {
            "villager does not have a shop inventory"
        }

        initSlots()
    }

    private fun initSlots() {
        // Add the shop's slots with a 9 slot width
        for (i in 0 until 6) {
            for (j in 0 until 9) {
                addSlot(Slot(shopInventory, j + i * 9, 8 + j * SLOT_SIZE, 18 + i * SLOT_SIZE))
            }
        }

        // Player slots begin at container index 54, directly after the 6×9 shop grid.
        addPlayerSlots(playerInventory, 8, 158, this::addSlot)

        detectAndSendChanges()
    }

    /**
     * Shift-click transfer is disabled because quick-move clicks are handled as trades in
     * `slotClick`.
     */
    override fun transferStackInSlot(playerIn: PlayerEntity, index: Int): ItemStack {
        return ItemStack.EMPTY
    }

    override fun canInteractWith(player: PlayerEntity): Boolean {
        return true
    }

    /**
     * Replaces normal click handling, so no item ever reaches the cursor and every path returns
     * EMPTY. Only left-click pickup or shift-click on a valid slot holding a valued stack starts a
     * trade.
     */
    override fun slotClick(slotId: Int, dragType: Int, clickType: ClickType, player: PlayerEntity): ItemStack {
        if (clickType != ClickType.PICKUP && clickType != ClickType.QUICK_MOVE) {
            return ItemStack.EMPTY
        }

        // -999 is the id used for clicks outside the window.
        if (slotId == -999) {
            return ItemStack.EMPTY
        }

        if (dragType != 0) {
            return ItemStack.EMPTY
        }

        if (slotId !in 0 until inventorySlots.size) {
            return ItemStack.EMPTY
        }

        val slot = getSlot(slotId)
        val isShop = slotId < 54

        val stack = slot.stack
        val value = stack.value
        if (value <= 0) {
            return ItemStack.EMPTY
        }

        // Shift-click attempts up to a full stack, and a plain click attempts one item.
        val itemAttempt = if (clickType === ClickType.QUICK_MOVE) stack.maxStackSize else 1
        if (isShop) {
            // Prices truncate toward zero; for example, a value of 10 buys for 15 and sells for 5,
            // while a value of 1 buys for 1 and sells for 0.
            handlePlayerBuying(player, stack, (value * SHOP_BUY_MULTIPLIER).toInt(), itemAttempt)
        } else {
            handlePlayerSelling(player, stack, (value * SHOP_SELL_MULTIPLIER).toInt(), itemAttempt)
        }

        return ItemStack.EMPTY
    }

    private fun handlePlayerBuying(player: PlayerEntity, stack: ItemStack, costEach: Int, tradeAmount: Int) {
        if (costEach <= 0) {
            return
        }

        // Integer division; for example, 40 gold at 15 each affords 2.
        val affordableCount = player.rsmc.goldPieces / costEach

        if (affordableCount == 0) {
            // The message is sent only on the logical client.
            if (player.world.isRemote) {
                player.sendMessage(CANT_AFFORD)
            }

            return
        }

        // The count is capped by what the player can afford, by how many were requested and by the
        // shop stack's wrapped count.
        val countBeforeMerge = affordableCount.coerceAtMost(tradeAmount).coerceAtMost(stack.wrapped.count)
        val stackWrapped = stack.wrapped
        val buyingStack = stackWrapped.toRealStack().stack
        buyingStack.count = countBeforeMerge

        // The shop's stack is not changed yet; the player is charged only for what fits into the
        // player slots.
        mergeItemStack(buyingStack, shopInventory.sizeInventory, shopInventory.sizeInventory + 36, false)
        val countAfterMerge = buyingStack.count

        val countToSubtract = countBeforeMerge - countAfterMerge
        stackWrapped.count -= countToSubtract
        player.rsmc.goldPieces -= (countToSubtract * costEach)
    }

    private fun canSellItemHere(stack: ItemStack): Boolean {
        for (i in 0 until shopInventory.sizeInventory) {
            if (shopInventory.isItemValidForSlot(i, stack)) {
                return true
            }
        }

        return false
    }

    private fun handlePlayerSelling(player: PlayerEntity, stack: ItemStack, costEach: Int, tradeAmount: Int) {
        if (!canSellItemHere(stack)) {
            if (player.world.isRemote) {
                player.sendMessage(CANT_SELL)
            }

            return
        }

        val stackSize = stack.count
        val count = stackSize.coerceAtMost(tradeAmount)
        // Works on a copy so the player's stack changes only by the amount actually sold.
        val stackToMerge = stack.copy().wrapped
        stackToMerge.count = count

        val countBeforeMerge = stackToMerge.count
        // Sold items go into the shop slots, where counts are held in the wrapped form.
        mergeItemIntoVirtualSlot(stackToMerge, 0, shopInventory.sizeInventory)
        val countAfterSell = stackToMerge.count

        val totalSold = countBeforeMerge - countAfterSell
        if (totalSold == 0) {
            return
        }

        stack.count -= totalSold
        player.rsmc.goldPieces += (costEach * totalSold)
    }

    /**
     * Merges into shop slots whose counts are wrapped and may grow up to Int.MAX_VALUE. Matching
     * stacks are filled first, and the first empty slot is used only if items remain.
     */
    private fun mergeItemIntoVirtualSlot(stack: WrappedStack, startIndex: Int, endIndex: Int): Boolean {
        // Merge items if stacking is applicable
        for (i in startIndex until endIndex) {
            val slot = getSlot(i)
            val stackInSlot = slot.stack.wrapped
            if (stackInSlot.stack.isEmpty) {
                continue
            } else if (areWrappedStacksEqual(stackInSlot, stack)) {
                // Caps the merge to avoid overflow; for example, a slot at Int.MAX_VALUE - 3 takes
                // only 3 of a 10-item stack.
                val mergeCount = (Integer.MAX_VALUE - stackInSlot.count).coerceAtMost(stack.count)

                if (mergeCount != 0) {
                    stack.count -= mergeCount
                    stackInSlot.count += mergeCount
                    slot.onSlotChanged()
                    if (stack.stack.isEmpty) {
                        return true
                    }
                }
            }
        }

        // Put remaining items in an empty slot if one is available
        for (i in startIndex until endIndex) {
            val slot = getSlot(i)
            val stackInSlot = slot.stack.wrapped
            if (stackInSlot.stack.isEmpty) {
                slot.putStack(stack.stack)
                stack.count = 0
                return true
            }
        }

        return false
    }

    private fun areWrappedStacksEqual(a: WrappedStack, b: WrappedStack): Boolean {
        // Compares items and tags with the count tag removed, so stored amounts don't block
        // stacking.
        return Container.areItemsAndTagsEqual(a.stack.withoutCountTag, b.stack.withoutCountTag)
    }
}
