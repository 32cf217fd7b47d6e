/*
 * Helpers over Forge IItemHandler inventories that search, count, list, add and remove stacks,
 * with an optional searchAll descent into container items whose item is an ItemInventoryProvider
 * that reports itself accessible and that expose an item handler capability. The player helpers
 * wrap player.field_71071_by in an InvWrapper and pass it on to the handler-based methods. Most
 * searchAll paths recurse with the flag set to false, so they reach one container level;
 * getItemCount passes the flag on unchanged. The add and remove methods change the passed newStack
 * and the slot stacks in place, so each later step, and each caller after a nested call, sees only
 * what is left.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.item.orNull
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.ItemHandlerHelper
import net.minecraftforge.items.wrapper.InvWrapper

object InventoryUtils {

    /**
     * Wraps the player's field_71071_by in an InvWrapper so the same slot search as for any
     * IItemHandler applies.
     */
    fun playerHasItem(player: PlayerEntity, stack: ItemStack, searchAll: Boolean): Boolean {
        return inventoryHasItem(InvWrapper(player.field_71071_by), stack, searchAll)
    }

    /**
     * Returns true at the first non-empty slot where stack.func_77969_a(inSlot) holds; with
     * searchAll, an accessible container in that slot is then searched too, but the inner call
     * passes false, so deeper containers are not opened.
     */
    fun inventoryHasItem(inv: IItemHandler, stack: ItemStack, searchAll: Boolean): Boolean {
        for (i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)
            if (inSlot.func_190926_b()) continue

            if (stack.func_77969_a(inSlot)) {
                return true
            }

            if (searchAll) {

                val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

                if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                    // Comparing with true turns the null from a stack without a handler capability
                    // into no match.
                    if (inSlot.useInventory { inventoryHasItem(it, stack, false) } == true) {
                        return true
                    }
                }

            }

        }

        return false
    }

    /**
     * Sums func_190916_E over slots that match by item and tag until it reaches the wanted stack's
     * own func_190916_E; e.g. wanting 10 with matching slots of 4 and 7 returns true at the second
     * slot (11 >= 10). Container items are not looked into.
     */
    fun hasCount(inv: IItemHandler, stack: ItemStack): Boolean {
        var counted = 0
        for (i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)
            if (inSlot.func_190926_b()) continue
            if (areItemStacksEqual(stack, inSlot)) {
                counted += inSlot.func_190916_E()
                if (counted >= stack.func_190916_E()) {
                    return true
                }
            }
        }

        return false
    }

    // Runs block on this stack's item handler capability, or returns null if it has none.
    private fun <T : Any> ItemStack.useInventory(block: (handler: IItemHandler) -> T): T? {

        val cap = this.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()

        if (cap != null) {
            return block(cap)
        }

        return null
    }

    /**
     * With searchAll, each accessible container in the player's inventory gets the stack first,
     * and a nested call shrinks newStack by what it placed. Any remainder goes to
     * ItemHandlerHelper.giveItemToPlayer, and false comes back even if part was placed; plain
     * player slots are not filled directly here.
     */
    fun addPlayerItem(player: PlayerEntity, newStack: ItemStack, searchAll: Boolean): Boolean {
        if (newStack.func_190916_E() == 0) {
            return true
        }

        val inv = InvWrapper(player.field_71071_by)

        if (searchAll) {
            for (i in 0 until inv.slots) {
                val inSlot = inv.getStackInSlot(i)
                val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

                if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                    if (inSlot.useInventory { addItemToInventory(player, it, newStack, false) } == true) {
                        return true
                    }
                }

            }
        }


        ItemHandlerHelper.giveItemToPlayer(player, newStack)

        return false
    }

    fun addItemToInventory(player: PlayerEntity, inv: IItemHandler, newStack: ItemStack, searchAll: Boolean): Boolean {
        if (newStack.func_190916_E() == 0) {
            return true
        }

        // One pass sorts slots into three lists, which are then used in order: container items,
        // then stacks to merge into, then empty slots.
        val emptySlots = ArrayList<Int>()
        val pouchSlots = ArrayList<Pair<Int, ItemStack>>()
        val mergeTargets = ArrayList<ItemStack>()
        for (i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)
            if (inSlot.func_190926_b()) {
                emptySlots.add(i)
                continue
            }
            // With searchAll, container items are held back from the merge list even if they would
            // match newStack.
            if (searchAll && inSlot.func_77973_b() is ItemInventoryProvider) {
                pouchSlots.add(Pair(i, inSlot))
                continue
            }
            if (inSlot.func_77985_e() && areItemStacksEqual(newStack, inSlot)) {
                mergeTargets.add(inSlot)
            }
        }

        //First process items with pockets or inventories
        for ((slot, itemStack) in pouchSlots) {
            val itemProvider = itemStack.func_77973_b() as ItemInventoryProvider

            if(itemProvider.isItemAccessible(itemStack, slot, inv)) {
                // A container that takes only part still returns false but has already reduced
                // newStack, so the next containers and slots receive just the remainder.
                if (itemStack.useInventory { addItemToInventory(player, it, newStack, false) } == true) {
                    return true
                }
            }

        }

        for (stackInSlot in mergeTargets) {
            if (newStack.func_190916_E() == 0) {
                return true
            }
            // E.g. func_77976_d of 64 and a slot holding 60 gives 4 free; with 10 in newStack, 4
            // move into the slot and 6 stay in newStack.
            val freeStackSpace = stackInSlot.func_77976_d() - stackInSlot.func_190916_E()
            if (freeStackSpace == 0) {
                continue
            }

            val stackSizeChange = Math.min(freeStackSpace, newStack.func_190916_E())
            // The slot's stack is changed in place rather than through insertItem, so isItemValid
            // is not consulted for merges.
            stackInSlot.func_190920_e(stackInSlot.func_190916_E() + stackSizeChange)
            newStack.func_190920_e(newStack.func_190916_E() - stackSizeChange)
        }

        for (emptySlot in emptySlots) {
            if (newStack.func_190916_E() == 0) {
                return true
            }
            if (!inv.isItemValid(emptySlot, newStack)) {
                continue
            }

            // insertItem gets the result of func_77946_l rather than newStack itself; newStack is
            // then set to the remainder's func_190916_E, so 0 means all of it went in.
            val remainder = inv.insertItem(emptySlot, newStack.func_77946_l(), false)
            newStack.func_190920_e(remainder.func_190916_E())
            if (newStack.func_190916_E() == 0) {
                return true
            }
        }

        // A nested call (searchAll false, a container item's inventory) leaves the rest to its caller.
        if (searchAll) player.func_199701_a_(newStack)

        return false
    }

    /**
     * Matches on item and tag only, ignoring func_190916_E; two stacks that both have a null tag
     * count as equal.
     */
    private fun areItemStacksEqual(stack1: ItemStack, stack2: ItemStack): Boolean {
        if (stack1.func_77973_b() != stack2.func_77973_b()) {
            return false
        }
        return stack1.func_77978_p() == stack2.func_77978_p()
    }

    private fun CompoundNBT.areTagsEqualIgnoreDurability(tag2: CompoundNBT): Boolean {
        val copy1 = this.func_74737_b()
        copy1.func_82580_o("Damage")

        val copy2 = tag2.func_74737_b()
        copy2.func_82580_o("Damage")

        return copy1 == copy2
    }

    /**
     * Contents of an accessible container are added before the container slot itself is checked
     * with func_77969_a, and searchAll is passed on, so nested containers are counted at every
     * depth.
     */
    fun getItemCount(inv: IItemHandler, stack: ItemStack, searchAll: Boolean): Int {
        var count = 0
        for (i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)

            if (searchAll) {
                val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

                if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                    // The lambda updates count directly, so the value useInventory returns is not
                    // needed.
                    inSlot.useInventory { count += getItemCount(it, stack, searchAll) }
                }
            }

            if (inSlot.func_77969_a(stack)) {
                count += inSlot.func_190916_E()
            }

        }

        return count
    }

    /**
     * Removes one unit per call to consumeInventoryItem and stops at the first failure, returning
     * how many were removed; an amt of 0 or less returns 0.
     */
    fun consumeAmount(inv: IItemHandler, item: ItemStack, amt: Int, searchAll: Boolean): Int {
        var consumed = 0
        for (i in 0 until amt) {
            if (!consumeInventoryItem(inv, item, searchAll)) {
                return consumed
            }
            consumed++
        }
        return consumed
    }

    /**
     * Removes a single unit: first from inside an accessible container (one level, since the inner
     * call passes false), otherwise from the first slot matching by item and tag.
     */
    fun consumeInventoryItem(inv: IItemHandler, stack: ItemStack, searchAll: Boolean): Boolean {
        if (searchAll) {
            for (i in 0 until inv.slots) {
                val inSlot = inv.getStackInSlot(i)
                val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

                if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                    if (inSlot.useInventory { consumeInventoryItem(it, stack, false) } == true) {
                        return true
                    }
                }

            }
        }

        for (i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)
            if (!areItemStacksEqual(
                    inSlot,
                    stack
                )
            ) {
                continue
            }

            inSlot.func_190920_e(inSlot.func_190916_E() - 1)
            if (inSlot.func_190916_E() == 0) {
                inv.insertItem(i, ItemStack.field_190927_a, false)
            }

            return true
        }

        return false
    }

    /**
     * Returns the first slot whose item is the same object as item, or -1.
     */
    fun getInventorySlotContainItem(inv: IItemHandler, item: Item): Int {
        for (i in 0 until inv.slots) {
            if (inv.getStackInSlot(i).func_77973_b() == item) {
                return i
            }
        }
        return -1
    }

    /**
     * Matches with == on the stacks themselves rather than on item or tag, returning -1 when
     * nothing matches.
     */
    fun getInventorySlot(inv: IItemHandler, stack: ItemStack): Int {
        for (i in 0 until inv.slots) {
            if(inv.getStackInSlot(i) == stack) {
                return i
            }
        }
        return -1
    }

    /**
     * Every slot, empty ones included, is added, each directly followed by an accessible
     * container's contents from one level down.
     */
    fun getAllItems(inv: IItemHandler,searchAll:Boolean): List<ItemStack> {
        val stacks = ArrayList<ItemStack>()

        for(i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)
            stacks.add(inSlot)

            if(searchAll) {
                val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

                if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                    inSlot.useInventory { getAllItems(it, false) }?.let { stacks.addAll(it) }
                }
            }
        }

        return stacks
    }

    /**
     * No isItemAccessible check here, since there is no slot index or handler to pass it; any
     * ItemInventoryProvider stack is opened.
     */
    fun getAllItems(itemStacks:Array<ItemStack>,searchAll:Boolean): List<ItemStack> {
        val stacks = ArrayList<ItemStack>()

        for(stack in itemStacks) {
            stacks.add(stack)

            if(searchAll) {
                if (stack.func_77973_b() is ItemInventoryProvider) {
                    stack.useInventory { getAllItems(it, false) }?.let { stacks.addAll(it) }
                }
            }
        }

        return stacks
    }

    /**
     * A container's matching contents are listed ahead of the container's own slot, and only one
     * level down.
     */
    fun getItems(inv: IItemHandler, stack: ItemStack, searchAll: Boolean): List<ItemStack> {
        val stacks = ArrayList<ItemStack>()

        for(i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)

            if(searchAll) {
                val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

                if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                    inSlot.useInventory { getItems(it, stack, false) }?.let { stacks.addAll(it) }
                }

            }

            if(areItemStacksEqual(inSlot, stack)) {
                stacks.add(inSlot)
            }
        }

        return stacks
    }

    /**
     * Slot order decides: a direct match returns inv itself, while the first accessible container
     * with a handler is returned whether or not it holds the stack.
     */
    fun getInventory(inv: IItemHandler,stack: ItemStack):IItemHandler? {

        for(i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)

            if(areItemStacksEqual(inSlot, stack)) {
                return inv
            }

            val itemInventoryProvider = inSlot.func_77973_b() as? ItemInventoryProvider

            if(itemInventoryProvider != null && itemInventoryProvider.isItemAccessible(inSlot,i,inv)) {
                val invItem = inSlot.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()
                if(invItem != null) {
                    return invItem
                }
            }
        }

        return null
    }

    /**
     * Returns the first slot where ItemStack.func_77989_b(inSlot, stack) holds, or -1; container
     * items are not looked into.
     */
    fun getSlot(inv: IItemHandler,stack: ItemStack):Int {

        for(i in 0 until inv.slots) {
            val inSlot = inv.getStackInSlot(i)

            if(ItemStack.func_77989_b(inSlot,stack)) {
                return i
            }

        }

        return -1
    }


}
