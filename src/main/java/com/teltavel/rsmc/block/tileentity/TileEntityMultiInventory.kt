/*
 * Keeps a separate inventory and progress counter for each player UUID, created lazily through the
 * subclass's getData(), and saves the whole map as a list of compounds under "instanceData". Each
 * tick, while the tile entity at field_174879_c.func_177977_b() is a TileEntityFire, the
 * ingredients in slots 0 to 2 of each loaded player's inventory are turned into a potion. After
 * 200 valid ticks in a row, that potion goes to the player and one of each input is used up. The
 * tag written for saving is also sent as the update tag and read back in, so every player's data
 * travels together.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.item.makePotion
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.InventoryUtils
import java.util.HashMap
import java.util.UUID
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType

/**
 * The base that should be extended by TileEntities to provide multiple inventory support based on the player
 */
abstract class TileEntityMultiInventory<T : TileEntity, D : InstancePlayerData>(type: TileEntityType<T>) :
    TileEntity(type),
    INamedContainerProvider {

    /**
     * Keyed by player UUID. Entries are added here and by loading, but never removed, so every
     * player once looked up stays in the saved list.
     */
    private val instanceData = HashMap<UUID, D>()

    /**
     * Factory for a fresh per-player record, called for each loaded entry and on the first lookup
     * of an unknown UUID.
     */
    abstract fun getData(): D

    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        super.func_189515_b(compound)
        val list = ListNBT()
        // Each entry stores its UUID as a string next to whatever data.write adds, and
        // func_145839_a parses it back with UUID.fromString.
        for ((uuid, data) in this.instanceData) {
            val entry = CompoundNBT()
            entry.func_74778_a("uuid", uuid.toString())
            data.write(entry)
            list.add(entry)
        }
        compound.func_218657_a("instanceData", list)

        return compound
    }

    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)
        val list = compound.func_150295_c("instanceData", 10)

        // Loaded entries are merged into the map: a UUID already present is replaced and other
        // in-memory entries are kept. A malformed uuid string makes UUID.fromString throw.
        for (element in list) {
            val nbt = element as CompoundNBT
            val uuid = UUID.fromString(nbt.func_74779_i("uuid"))
            val data = getData()
            data.read(nbt)
            instanceData[uuid] = data
        }
    }

    /**
     * Returns true at the first slot from start onward that is empty or whose item passes both
     * comparisons with stack. Counts are not compared, and a start at or past the size returns
     * false.
     */
    private fun IInventory.canMerge(start: Int, stack: ItemStack): Boolean {
        val size = this.func_70302_i_()
        for (slot in  start until size) {
            val inSlot = func_70301_a(slot)
            if (inSlot.func_190926_b())
                return true
            else if (inSlot.func_77969_a(stack) && ItemStack.func_77970_a(inSlot, stack))
                return true
        }
        return false
    }

    fun tick() {
        val world = field_145850_b ?: return
        if (world.func_175625_s(field_174879_c.func_177977_b()) !is TileEntityFire)
            return

        for ((uuid, data) in this.instanceData) {
            // Players not found in the world by UUID are skipped and keep their progress.
            val player = world.func_217371_b(uuid) ?: continue
            val inv = data.inventory
            val ingredientItem = inv.func_70301_a(0)
            val herbItem = inv.func_70301_a(1)
            val liquidItem = inv.func_70301_a(2)

            //Make sure ingredients are still valid
            val ingredient = getIngredient(ingredientItem) ?: run {
                data.progress = 0
                func_70296_d()
                null
            } ?: continue
            val herb = getHerb(herbItem) ?: run {
                data.progress = 0
                func_70296_d()
                null
            } ?: continue
            val liquid = getLiquid(liquidItem) ?: run {
                data.progress = 0
                func_70296_d()
                null
            } ?: continue

            val potion = makePotion(liquid, herb, ingredient, ItemLibrary.item_potion_3)

            // Space is checked in slots 3 onward of the per-player inventory, even though the
            // finished potion is handed to the player.
            if (!inv.canMerge(3, potion)) {
                data.progress = 0
                func_70296_d()
                continue
            }

            // Progress has to climb through every value: after 199 valid ticks the next one
            // reaches 200 and brews, and any invalid tick in between sets it back to 0.
            data.progress++
            if (data.progress == 200) {
                //Give output
                InventoryUtils.addPlayerItem(player, potion, true)

                //Remove ingredient
                ingredientItem.func_190920_e(ingredientItem.func_190916_E() - 1)

                //Remove herb
                herbItem.func_190920_e(herbItem.func_190916_E() - 1)

                //Remove liquid
                liquidItem.func_190920_e(liquidItem.func_190916_E() - 1)

                data.progress = 0
            }
            func_70296_d()
        }
    }

    /**
     * Uses the fixed 200-tick brew time, so a progress of 50 reads as 0.25. An unknown UUID gets a
     * new record with its starting progress.
     */
    fun getProgressFloat(uuid: UUID) = (getProgress(uuid) / 200.0).toFloat()

    /**
     * Lazy creation means getInventory or getProgress for a new UUID adds an entry that is saved
     * afterwards.
     */
    private fun getInstanceData(uuid: UUID): D {
        val existingData = instanceData.get(uuid)
        return if (existingData != null)
            existingData
        else {
            val d = getData()
            instanceData[uuid] = d
            d
        }
    }

    fun getInventory(uuid: UUID): IInventory {
        return getInstanceData(uuid).inventory
    }

    fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }

    //Sync data to client
    override fun func_189517_E_(): CompoundNBT {
        // The full save tag, including every player's inventory, doubles as the update tag.
        return func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        // Merges into the current map exactly as loading does.
        func_145839_a(tag)
    }

}
