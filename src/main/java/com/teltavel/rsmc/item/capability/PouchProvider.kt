/*
 * Exposes an ItemStackInventory, built from an ItemInventoryProvider, as the Forge item-handler
 * capability and persists it as NBT. serializeNBT writes each non-empty slot as a compound holding
 * its slot index, collected in an Items list. deserializeNBT reads those entries back into the
 * matching slots. Every other capability gets an empty LazyOptional.
 */
package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.util.ItemStackInventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.items.CapabilityItemHandler

class PouchProvider(inventoryProvider: ItemInventoryProvider): ICapabilitySerializable<CompoundNBT> {
    private val inventory = ItemStackInventory(inventoryProvider)

    override fun <T : Any?> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        return if (cap === CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Every query is handed this same inventory object, so all handlers share its
            // contents.
            LazyOptional.of { inventory }.cast()
        } else {
            LazyOptional.empty()
        }
    }

    override fun deserializeNBT(nbt: CompoundNBT) {
        println("deserializing")
        val list: ListNBT = nbt.func_150295_c("Items", 10)
        for (it in list.map { it as CompoundNBT }) {
            val slot: Int = it.func_74762_e("Slot")

            // Out-of-range indices are dropped: with 9 slots, a saved Slot of 9 or -1 is ignored.
            if (slot in 0 until inventory.slots) {
                inventory.insertItem(slot, ItemStack.func_199557_a(it), false)
            }
        }
    }

    override fun serializeNBT(): CompoundNBT {
        println("serializing")
        val nbt = CompoundNBT()
        val list = ListNBT()

        for (i in 0 until inventory.slots) {
            val item: ItemStack = inventory.getStackInSlot(i)

            if (!item.func_190926_b()) {
                val itemNBT = CompoundNBT()
                itemNBT.func_74768_a("Slot", i)
                item.func_77955_b(itemNBT)
                list.add(itemNBT)
            }
        }

        // If every slot is empty, the Items key is left out and the tag comes back empty.
        if (list.isNotEmpty()) {
            nbt.func_218657_a("Items", list)
        }

        return nbt
    }

}
