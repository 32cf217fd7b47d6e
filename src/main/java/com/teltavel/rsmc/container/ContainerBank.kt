/*
 * Shows a bank inventory as a 9-by-6 grid of slots beside the player's inventory and two page
 * buttons. It reworks shift-click, closing and mouse clicks so that bank slots can hold counts far
 * above a normal stack. Container indices 0–53 are bank slots, 54–89 are the player slots, and
 * pagePrev and pageNext come last. Items moving toward the bank pass through
 * ItemBanknote.tryUnnote, while a non-real stack held on close, or one that could not be
 * deposited, is passed to ItemBanknote.tryNote. Counts are mostly changed through the WrappedStack
 * wrappers returned by getWrapped rather than by building new stacks.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.getWithoutCountTag
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.container.itemstack.RealStack
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.container.slots.SlotBank
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class ContainerBank(windowId: Int,
                    private val playerInventory: PlayerInventory,
                    val bankInventory: InventoryBank)
                    : Container(ContainerRegistry.bank, windowId) {
    /**
     * Button slots are built with indices -2 and -3 and sit at y 130, below the bank grid. Each
     * click flips the page by one step and then repeats the func_75142_b call that ends initSlots.
     */
    private val pageNext = SlotButton(bankInventory, -2, 152, 130)
    {
        bankInventory.flipPages(1)
        func_75142_b()
    }
    private val pagePrev = SlotButton(bankInventory, -3, 8, 130)
    {
        bankInventory.flipPages(-1)
        func_75142_b()
    }

    init {
        initSlots()
    }

    private fun initSlots() {
        // 6 rows of 9 bank slots
        for (j in 0..5) {
            for (i in 0..8) {
                // Slot index i + j * 9 runs from 0 to 53 row by row, and positions step by
                // SLOT_SIZE from (8, 18). For example, j = 2 and i = 3 give index 21 at x = 8 + 3
                // * SLOT_SIZE.
                func_75146_a(SlotBank(bankInventory, i + j * 9, 8 + i * SLOT_SIZE, 18 + j * SLOT_SIZE))
            }
        }
        // The order of addition fixes container indices: player slots follow the 54 bank slots,
        // which func_82846_b relies on with its ranges 0 until 54 and 54 until 90, and the buttons
        // are added last.
        playerInventory.addPlayerSlots(8, 158, ::func_75146_a)
        func_75146_a(pagePrev)
        func_75146_a(pageNext)
        func_75142_b()
    }

    /**
     * No check is made on playerIn; the result is true in every case.
     */
    override fun func_75145_c(playerIn: PlayerEntity): Boolean {
        return true
    }

    /**
     * Merges a wrapped stack into slots startIndex until endIndex in two passes. The first pass
     * adds to non-empty slots that match by areWrappedStacksEqual, with no limit but
     * Int.MAX_VALUE, and returns true once the incoming stack is empty. The second pass puts
     * stack.stack into the first empty slot. False means neither pass finished, yet amounts moved
     * in the first pass stay moved; 10 incoming onto a matching slot of 5 leaves 15 there.
     */
    private fun mergeItemIntoVirtualSlot(stack: WrappedStack, startIndex: Int, endIndex: Int): Boolean {
        for (slotIndex in startIndex until endIndex) {
            val slot = func_75139_a(slotIndex)
            val slotStack = slot.func_75211_c()
            val stackInSlot = slotStack.getWrapped()
            if (!stackInSlot.stack.func_190926_b() && areWrappedStacksEqual(stackInSlot, stack)) {
                // Subtracting from Int.MAX_VALUE instead of adding keeps the sum from overflowing;
                // a slot already at Int.MAX_VALUE yields mergeCount 0 and is skipped.
                val space = Integer.MAX_VALUE - stackInSlot.count
                val mergeCount = Math.min(space, stack.count)
                if (mergeCount != 0) {
                    stack.count -= mergeCount
                    stackInSlot.count += mergeCount
                    slot.func_75218_e()
                    if (stack.stack.func_190926_b()) {
                        return true
                    }
                }
            }
        }
        for (slotIndex in startIndex until endIndex) {
            val slot = func_75139_a(slotIndex)
            val slotStack = slot.func_75211_c()
            val stackInSlot = slotStack.getWrapped()
            if (stackInSlot.stack.func_190926_b()) {
                slot.func_75215_d(stack.stack)
                stack.count = 0
                return true
            }
        }
        return false
    }

    /**
     * Returns empty for a slot that holds nothing. A bank slot first pushes at most one capped
     * real stack into the player slots, then the shared tail runs on whatever the slot now holds;
     * a player slot deposits into the bank instead.
     */
    override fun func_82846_b(playerIn: PlayerEntity, index: Int): ItemStack {
        var slot = this.func_75139_a(index)
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a
        }

        //normal bank behaviour
        if (index in 0 until 54) {
            var wrapped = slot.func_75211_c().getWrapped()
            val real = wrapped.toRealStack()
            val inventoryCount = wrapped.count
            val amount = real.maxSlotCount
            // apply changes real itself, so stackToPlace is the same stack, capped at one slot's
            // maximum.
            val stackToPlace = real.apply { count = inventoryCount.coerceAtMost(amount) }
            val offeredCount = stackToPlace.count

            // Move as much as fits into the player inventory.
            val success = this.func_75135_a(stackToPlace.stack, 54, 54 + 36, false)
            // Adds back the difference between what is left and what was offered. With wrapped at
            // 200, a cap of 64 and all 64 taken, stackToPlace.count ends at 0 and wrapped drops to
            // 136; if only 20 fit, 44 remain and wrapped drops to 180.
            wrapped.count += stackToPlace.count - offeredCount
            if (wrapped.stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a)
            }

            // A failed move returns before the shared tail, so the bank slot is not touched again.
            if (!success) {
                return ItemStack.field_190927_a
            }
        }

        val stack = slot.func_75211_c()
        // Taken after the bank branch, so for a bank slot it already reflects the move into the
        // player slots.
        val stackCopy = stack.func_77946_l()
        if (index >= 54) { //shifting from player inventory to bank
            // Deposits the tryUnnote form of the slot's stack over all 54 bank slots. If no slot
            // takes it, whatever remains goes through tryNote and is written back into the player
            // slot in place of the original stack.
            val wrapped = ItemBanknote.tryUnnote(stack.getWrapped())
            val success = this.mergeItemIntoVirtualSlot(wrapped, 0, 54)
            if (!success) {
                val note = ItemBanknote.tryNote(wrapped)
                slot.func_75215_d(note)
                return ItemStack.field_190927_a
            }
            // When the deposit empties the wrapped stack, the player slot's stack is set to count
            // 0 so the tail clears the slot.
            if (wrapped.stack.func_190926_b()) {
                stack.func_190920_e(0)
            }
        }

        if (stack.func_190916_E() == 0) {
            slot.func_75215_d(ItemStack.field_190927_a)
        } else {
            slot.func_75218_e()
        }

        // An unchanged count returns the empty stack; otherwise func_190901_a runs with the slot's
        // remaining stack and the copy taken before is returned.
        if (stack.func_190916_E() == stackCopy.func_190916_E()) {
            return ItemStack.field_190927_a
        }
        slot.func_190901_a(playerIn, stack)

        return stackCopy
    }

    /**
     * Comparing after getWithoutCountTag lets stacks that differ only in their stored count tag
     * match before func_195929_a is applied.
     */
    private fun areWrappedStacksEqual(a: WrappedStack, b: WrappedStack) : Boolean {
        val stackA = a.stack.getWithoutCountTag()
        val stackB = b.stack.getWithoutCountTag()
        return func_195929_a(stackA, stackB)
    }

    /**
     * An empty held stack returns at once without calling super, and a RealStack defers entirely
     * to super. Any other wrapped stack is converted with tryNote, handed to func_71019_a, and the
     * held stack is cleared, so no non-real stack stays in hand.
     */
    override fun func_75134_a(playerIn: PlayerEntity) {
        val inv = playerIn.field_71071_by
        val stack = inv.func_70445_o()
        if (stack.func_190926_b())
            return

        val wrapped = stack.getWrapped()
        if (wrapped is RealStack) {
            super.func_75134_a(playerIn)
            return
        }

        val note = ItemBanknote.tryNote(wrapped)
        playerIn.func_71019_a(note, false)
        inv.func_70437_b(ItemStack.field_190927_a)
    }

    /**
     * Slot id -999 with PICKUP and button 0 or 1 drops from the held stack. For valid slot ids,
     * buttons go to onClick, PICKUP or QUICK_CRAFT with dragType 0 or 1 go to the logic below, and
     * everything else goes to super. Ids outside the slot list, other than -999, return empty
     * without calling super.
     */
    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        //called when item is dropped onto empty space
        val leftClick = 0
        val rightClick = 1
        if (slotId == -999 && clickTypeIn == ClickType.PICKUP) {
            if (dragType != leftClick && dragType != rightClick) {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player)
            }
            val inv = player.field_71071_by
            val stackInHand = inv.func_70445_o().getWrapped()
            if (stackInHand.stack.func_190926_b()) {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player)
            }
            val inventoryCount = stackInHand.count
            // A left click drops up to func_77976_d of the held item and a right click drops one.
            // A held count of 300 with a limit of 64 drops 64 on a left click and leaves 236 in
            // hand.
            val amountToDrop = when(dragType) {
                leftClick -> minOf(inventoryCount, stackInHand.stack.func_77976_d())
                rightClick -> 1
                else -> 1
            }
            // The dropped stack is built with toRealStack, and the hand is cleared only when its
            // count reaches 0.
            val toDrop = stackInHand.toRealStack().apply { count = amountToDrop}.stack
            player.func_71019_a(toDrop, true)
            val newCount = inventoryCount - amountToDrop;
            stackInHand.count = newCount
            if (newCount == 0) inv.func_70437_b(ItemStack.field_190927_a)
            return ItemStack.field_190927_a
        } else if (slotId == -999) {
            return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }
        if (slotId >= 0 && slotId < field_75151_b.size) {
            val slot = func_75139_a(slotId)
            if (slot is SlotButton) {
                slot.onClick()
                return ItemStack.field_190927_a
            }
            else if (clickTypeIn != ClickType.PICKUP && clickTypeIn != ClickType.QUICK_CRAFT) {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player)
            }
            else if (dragType == leftClick || dragType == rightClick) {
                // QUICK_CRAFT is always treated as a left click.
                val mouseButton = if (clickTypeIn == ClickType.QUICK_CRAFT) leftClick else dragType
                var result = ItemStack.field_190927_a
                val inv = player.field_71071_by
                var slotContent = slot.func_75211_c().getWrapped()
                // Both slot and hand go through tryUnnote, so the rules below act on unnoted
                // stacks, and result starts as a copy of the slot's unnoted content.
                val slotContentUnnoted = ItemBanknote.tryUnnote(slotContent)
                var handStack = inv.func_70445_o()
                var inventoryContent = handStack.getWrapped()
                val inventoryContentUnnoted = ItemBanknote.tryUnnote(inventoryContent)
                if (!slotContentUnnoted.stack.func_190926_b())
                    result = slotContentUnnoted.stack.func_77946_l()
                if (slotContentUnnoted.stack.func_190926_b()) {
                    if (!inventoryContentUnnoted.stack.func_190926_b() && slot.func_75214_a(inventoryContentUnnoted.stack))
                    {
                        //place items from hand to empty slot
                        if(slot is SlotBank) {
                            //bank uses virtual stacks
                            val newSlotContent = inventoryContentUnnoted.toVirtualStack()
                            // The whole hand goes into a bank slot at once, however large its
                            // count, and the hand is cleared.
                            slot.func_75215_d(newSlotContent.stack)
                            inv.func_70437_b(ItemStack.field_190927_a)
                        }
                        else {
                            //other slots use real stacks
                            val newSlotContent = inventoryContentUnnoted.toRealStack()

                            val countToPlace = when (mouseButton) {
                                leftClick -> inventoryContentUnnoted.count
                                rightClick -> 1
                                else -> 1
                            }

                            // Holding 100 with a limit of 64, a left click places 64 and keeps 36
                            // in hand, while a right click places 1.
                            newSlotContent.count = countToPlace.coerceAtMost(inventoryContentUnnoted.stack.func_77976_d())
                            slot.func_75215_d(newSlotContent.stack)
                            inventoryContentUnnoted.count -= newSlotContent.count
                            if (inventoryContentUnnoted.stack.func_190926_b())
                                inv.func_70437_b(ItemStack.field_190927_a)
                        }
                    }
                } else if (slot.func_82869_a(player)) {
                    if (inventoryContentUnnoted.stack.func_190926_b()) // empty hand takes the whole slot content
                    {
                        // The full unnoted slot content goes to the hand, even a bank count above
                        // one stack; on close such a hand is converted by tryNote.
                        inv.func_70437_b(slotContentUnnoted.stack)
                        slot.func_75215_d(ItemStack.field_190927_a)
                        slot.func_190901_a(player, inv.func_70445_o())
                    } else {
                        var formerInventoryCount = inventoryContentUnnoted.count
                        if(slot.func_75214_a(inventoryContentUnnoted.stack)) {
                            if (areWrappedStacksEqual(slotContentUnnoted, inventoryContentUnnoted)) {
                                // Bank slots accept up to Int.MAX_VALUE and others up to
                                // func_77976_d. A normal slot holding 60 with a limit of 64 and 10
                                // in hand takes 4 on a left click, leaving 6 in hand, while a
                                // right click moves 1.
                                val maxSize = if(slot is SlotBank) Int.MAX_VALUE
                                else slotContentUnnoted.stack.func_77976_d()
                                val maxAmount = maxSize - slotContentUnnoted.count
                                if (mouseButton == leftClick)
                                    formerInventoryCount = inventoryContentUnnoted.count
                                else
                                    formerInventoryCount = 1
                                val actualCount = Math.min(formerInventoryCount, maxAmount)
                                inventoryContentUnnoted.count -= actualCount
                                if (inventoryContentUnnoted.stack.func_190926_b())
                                    inv.func_70437_b(ItemStack.field_190927_a)
                                slotContentUnnoted.count += actualCount
                            }
                            else if(slot is SlotBank) {
                                //bank uses virtual stacks
                                val newSlotContent = inventoryContentUnnoted.toVirtualStack()
                                // Different items on a bank slot swap: the hand's content becomes
                                // the slot's virtual stack, and the slot's content goes to the
                                // hand.
                                slot.func_75215_d(newSlotContent.stack)
                                inv.func_70437_b(slotContentUnnoted.stack);
                            }
                            else {
                                //other slots use real stacks
                                if (formerInventoryCount <= inventoryContentUnnoted.stack.func_77976_d()) {
                                    val newSlotContent = inventoryContentUnnoted.toRealStack()
                                    newSlotContent.count = formerInventoryCount
                                    slot.func_75215_d(newSlotContent.stack)
                                    inv.func_70437_b(slotContentUnnoted.stack)
                                }
                            }
                        } else if (inventoryContentUnnoted.stack.func_77976_d() > 1 && areWrappedStacksEqual(
                                slotContentUnnoted,
                                inventoryContentUnnoted
                            )
                        ) {
                            // The slot rejects the held item but matches it, so items are pulled
                            // from the slot into the hand up to the hand's free room, and result
                            // becomes what func_75209_a returns.
                            val formerSlotCount = slotContentUnnoted.count
                            val maxAmount = inventoryContentUnnoted.stack.func_77976_d() - inventoryContentUnnoted.count
                            val actualCount = Math.min(formerSlotCount, maxAmount)
                            if (actualCount > 0) {
                                inventoryContentUnnoted.count += actualCount
                                result = slot.func_75209_a(actualCount)
                                slot.func_190901_a(player, inv.func_70445_o())
                            }
                        }
                    }
                }
                // Reached by every left or right click path on a non-button slot, even when
                // nothing moved.
                slot.func_75218_e()
                return result
            }
            else {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player)
            }
        }
        return ItemStack.field_190927_a
    }

}
