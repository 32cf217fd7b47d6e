/*
 * A ticking crucible that keeps a CrucibleData for each player UUID and saves and syncs it the
 * same way as the multi-inventory base, without extending it. Each tick, while a TileEntityFire is
 * at field_174879_c.func_177977_b(), every loaded player with a non-empty slot 3 gains one tick of
 * progress. The required count comes from a posted CrucibleEvent.Ticks, starts at 100 and is
 * cached per player for getProgressFloat. On reaching it, a CrucibleEvent.Brew supplies the
 * output, and when field_72995_K is false the player receives it before stats are recorded and
 * inputs consumed. Progress is then reset and the recipe refreshed.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.event.skill.CrucibleEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import java.util.HashMap
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.items.ItemHandlerHelper

class TileEntityPotionCrucible : TileEntity(TileEntityLibrary.tile_entity_crucible), ITickableTileEntity, INamedContainerProvider {

    /**
     * Filled lazily through getInstanceData and from NBT. Entries are never removed.
     */
    private val instanceData = HashMap<UUID, CrucibleData>()

    /**
     * Last required ticks reported by the Ticks event, keyed by player UUID.
     */
    private val requiredTicks = HashMap<UUID, Int>()

    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        super.func_189515_b(compound)
        val list = ListNBT()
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

        for (element in list) {
            val nbt = element as CompoundNBT
            val uuid = UUID.fromString(nbt.func_74779_i("uuid"))
            val data = CrucibleData()
            data.read(nbt)
            instanceData[uuid] = data
        }
    }

    /**
     * Keys by the id from func_146103_bH(), the same UUID the tick loop looks players up by, and
     * creates the record if it is missing.
     */
    fun updateRecipe(player: PlayerEntity) {
        val uuid = player.func_146103_bH().id
        getInstanceData(uuid).updateRecipe(player)
    }

    override fun func_73660_a() {
        val world = field_145850_b ?: return
        if (world.func_175625_s(field_174879_c.func_177977_b()) !is TileEntityFire)
            return

        for ((uuid, data) in this.instanceData) {
            val player = world.func_217371_b(uuid) ?: continue

            val inv = data.inventory
            val potion = inv.func_70301_a(3)

            // An empty slot 3 skips the player without resetting progress, so a half-done brew
            // resumes once the slot is filled again.
            if (potion.func_190926_b())
                continue

            data.progress++

            //Use event to determine the required ticks
            val event = CrucibleEvent.Ticks(player, 100)
            // Posted on every counted tick, so listeners can change the requirement partway
            // through a brew.
            MinecraftForge.EVENT_BUS.post(event)
            requiredTicks[uuid] = event.requiredTicks

            // Uses >= rather than ==: with progress 80 and a requirement lowered to 60, the brew
            // completes on this tick instead of never.
            if (data.progress >= event.requiredTicks) {
                // Listeners may replace the output, and completeEvent.output is what the player
                // receives.
                val completeEvent = CrucibleEvent.Brew(player, potion)
                MinecraftForge.EVENT_BUS.post(completeEvent)

                if (!world.field_72995_K) {
                    //Give item
                    ItemHandlerHelper.giveItemToPlayer(player, completeEvent.output)

                    //Stats
                    data.onComplete(player)

                    //Decrement
                    data.consumeItems()
                }

                // Runs whatever field_72995_K holds, so progress resets and the recipe refreshes
                // on both branches.
                data.resetProgress()
                data.updateRecipe(player)
            }
        }
        // Called once per tick after the loop whenever the fire check passed, even if no player
        // advanced.
        this.func_70296_d()
    }

    /**
     * Divides by the last required ticks from the event, or the default 100 before any, so 50 of 100 gives 0.5.
     */
    fun getProgressFloat(uuid: UUID) = (getProgress(uuid) / (requiredTicks[uuid] ?: 100).toDouble()).toFloat()

    /**
     * Same lazy creation as the base class, so getInventory or getProgress on an unknown UUID adds
     * an entry that is saved afterwards.
     */
    private fun getInstanceData(uuid: UUID): CrucibleData {
        val existingData = instanceData.get(uuid)
        return if (existingData != null)
            existingData
        else {
            val data = CrucibleData()
            instanceData[uuid] = data
            data
        }

    }

    fun getInventory(uuid: UUID): IInventory {
        return getInstanceData(uuid).inventory
    }

    private fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        // The container receives this tile entity itself rather than any one player's inventory.
        return ContainerCrucible(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_potion_crucible.func_149739_a())
    }

    //Sync data to client
    override fun func_189517_E_(): CompoundNBT {
        // The full save tag, with every player's data, is used as the update tag, and
        // handleUpdateTag merges it back in through the load method.
        return func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        func_145839_a(tag)
    }

}
