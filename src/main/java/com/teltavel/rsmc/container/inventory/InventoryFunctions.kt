/*
 * Serializes and restores the item contents of vanilla inventories and Forge item handlers as an
 * "Items" list of compounds, each tagged with its slot. It also lays out the standard player
 * inventory slots in a container and switches between plain stacks and stacks whose NBT carries a
 * "Count" key. Both inventory types go through private generic write and read helpers, which take
 * the size and slot accessor as parameters. The wrapped getter picks a wrapper by that key, and
 * withoutCountTag strips the key again.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.itemstack.RealStack
import com.teltavel.rsmc.container.itemstack.VirtualStack
import com.teltavel.rsmc.container.itemstack.WrappedStack

import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraftforge.items.IItemHandler

/**
 * Pixel pitch between neighbouring slots, used for both columns and rows.
 */
public const val SLOT_SIZE: Int = 18

public fun IInventory.write(nbt: CompoundNBT): Unit =
    write(this, nbt, sizeInventory, IInventory::getStackInSlot)

public fun IItemHandler.write(nbt: CompoundNBT): Unit =
    write(this, nbt, slots, IItemHandler::getStackInSlot)

private fun <T> write(
    inv: T,
    nbt: CompoundNBT,
    size: Int,
    getStackInSlot: T.(Int) -> ItemStack
) {
    val list = ListNBT()
    for (i in 0 until size) {
        val item = inv.getStackInSlot(i)
        // Empty slots are skipped, so the list is sparse and each entry carries its own "Slot"
        // index next to the stack fields.
        if (!item.isEmpty) {
            val itemNBT = CompoundNBT()
            itemNBT.putInt("Slot", i)
            item.write(itemNBT)
            list.add(itemNBT)
        }
    }
    // An inventory with no items writes no "Items" key at all, and read then finds an empty list.
    if (!list.isEmpty())
        nbt.put("Items", list)
}

public fun addPlayerSlots(
    playerInventory: PlayerInventory,
    xOffset: Int,
    yOffset: Int,
    addSlot: (Slot) -> Slot
) {
    for (j in 0..2)
        for (i in 0..8)
            // Main grid indexes start at 9: i + 9 + 9j, so row j=2, column i=8 is slot 35, drawn
            // at yOffset + 36.
            addSlot(Slot(playerInventory, i + 1 * 9 + j * 9, xOffset + i * SLOT_SIZE, yOffset + j * SLOT_SIZE))
    for (i in 0..8)
        // Hotbar slots 0..8 sit at yOffset + 58, four pixels below the 54 pixels taken by the
        // three rows above.
        addSlot(Slot(playerInventory, i, xOffset + i * SLOT_SIZE, yOffset + 58))
}

@JvmName("addPlayerSlotsTo")
public fun PlayerInventory.addPlayerSlots(xOffset: Int, yOffset: Int, addSlot: (Slot) -> Slot): Unit =
    addPlayerSlots(this, xOffset, yOffset, addSlot)

public fun IInventory.read(nbt: CompoundNBT): Unit =
    read(this, nbt, sizeInventory, IInventory::setInventorySlotContents)

public fun IItemHandler.read(nbt: CompoundNBT): Unit =
    read(this, nbt, slots) { slot, stack -> insertItem(slot, stack, false) }

private fun <T> read(
    inv: T, nbt: CompoundNBT, size: Int,
    putStack: T.(Int, ItemStack) -> Unit
) {
    // 10 is the NBT compound tag type, so only compound entries are returned.
    val list = nbt.getList("Items", 10)
    list.map { it as CompoundNBT }.forEach {
        val slot = it.getInt("Slot")
        // Saved indexes outside 0 until size are dropped instead of failing.
        if (slot in 0 until size)
            inv.putStack(slot, ItemStack.read(it))
    }
}

public val ItemStack.wrapped: WrappedStack
    get() {
        val nbt = tag
        return when {
            // A "Count" key in the tag selects VirtualStack; a missing tag or key gives RealStack.
            nbt != null && nbt.contains("Count") -> VirtualStack(this)
            else -> RealStack(this)
        }
    }

@JvmName("wrap")
public fun ItemStack.getWrapped(): WrappedStack = wrapped

public val ItemStack.withoutCountTag: ItemStack
    get() {
        // Returns the receiver itself when there is nothing to strip and copies only when the key
        // is present.
        if (isEmpty) return this
        val nbt = tag ?: return this
        if (!nbt.contains("Count")) return this
        val copy = copy()
        val copyTag = copy.tag ?: return copy
        copyTag.remove("Count")
        // A tag left empty is removed instead of being kept as an empty compound.
        if (copyTag.isEmpty) copy.tag = null
        return copy
    }

@JvmName("copyWithoutCountTag")
public fun ItemStack.getWithoutCountTag(): ItemStack = withoutCountTag
