/*
 * Runs per-player composting sessions at one compost bin, each with its own inventory and
 * progress, kept in a map keyed by player UUID and created on first lookup. While a session's
 * input slot is non-empty and its player is present, progress rises once per update. At 600 the
 * server gives the player a copy of the output slot, adds 10 Farming XP and consumes inputs;
 * progress then resets and the recipe is recomputed from the block's compostBlock. Sessions are
 * saved and synced as one NBT list using the shared keys.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.Skills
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
import net.minecraftforge.items.ItemHandlerHelper
import java.util.HashMap
import java.util.UUID

class TileEntityCompostBin : TileEntity(TileEntityLibrary.tile_entity_compost_bin), ITickableTileEntity, INamedContainerProvider {

    /**
     * One CompostBinData per player profile id; this class never removes entries.
     */
    private val instanceData = HashMap<UUID, CompostBinData>()

    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        super.func_189515_b(compound)

        val list = ListNBT()

        instanceData.forEach { (uuid, data) ->
            val entry = CompoundNBT()
            entry.func_74778_a(KEY_UUID, uuid.toString())
            data.write(entry)
            list.add(entry)
        }

        compound.func_218657_a(KEY_INSTANCE_DATA, list)

        return compound
    }

    /**
     * Merges loaded entries into the current map rather than replacing it.
     */
    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)

        // 10 is the compound tag type id
        val list: ListNBT = compound.func_150295_c(KEY_INSTANCE_DATA, 10)

        list.forEach { base ->
            base as CompoundNBT

            val uuid = UUID.fromString(base.func_74779_i(KEY_UUID))
            val data = CompostBinData()
            data.read(base)
            instanceData[uuid] = data
        }
    }

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        return ContainerCompostBin(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent {
        // The title uses the translation key of whichever block sits at this position.
        return TranslationTextComponent(func_195044_w().func_177230_c().func_149739_a())
    }

    fun updateRecipe(player: PlayerEntity) {
        // Does nothing unless the block here is a BlockCompostBin, because the recipe comes from
        // that block's compostBlock.
        val block = (func_195044_w().func_177230_c() as? BlockCompostBin)?.compostBlock ?: return
        val uuid = player.func_146103_bH().id

        getInstanceData(uuid).updateRecipe(block)
    }

    private fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }

    fun getProgressFloat(uuid: UUID): Float {
        // Progress over a 600-update cycle, e.g. 150 / 600 = 0.25.
        return getProgress(uuid).toDouble().div(600.0).toFloat()
    }

    override fun func_73660_a() {
        val world = field_145850_b ?: return

        instanceData.forEach { (uuid, data) ->
            val player = world.func_217371_b(uuid) ?: return@forEach

            val inv = data.inventory

            // Slot 0 holds the input, slot 1 the compost output
            val stack = inv.func_70301_a(0)

            if (stack.func_190926_b()) return@forEach

            // Progress counts while the input slot is filled, unlike the charming table, which
            // counts while its result slot is filled.
            data.progress++

            if (data.progress == 600) {
                if (!world.field_72995_K) {
                    // The output is copied before consumeItems runs, so the player gets the stack
                    // as it stood when the cycle finished.
                    val output = inv.func_70301_a(1).func_77946_l()
                    ItemHandlerHelper.giveItemToPlayer(player, output)

                    player.rsmc.skills.getSkill(Skills.FARMING).addXP(10.0, player)

                    data.consumeItems()
                }

                data.resetProgress()
                // If the block is no longer a BlockCompostBin, progress has already reset but the
                // recipe is left as it was.
                val block = (func_195044_w().func_177230_c() as? BlockCompostBin)?.compostBlock ?: return@forEach
                data.updateRecipe(block)
            }

        }

        // Called once per update after the loop, whether or not any session advanced.
        func_70296_d()
    }

    private fun getInstanceData(uuid: UUID): CompostBinData {
        // Creates an empty session on demand, so lookups for unknown UUIDs add entries that are
        // later saved.
        return instanceData.getOrPut(uuid) { CompostBinData() }
    }

    fun getInventory(uuid: UUID): IInventory {
        return getInstanceData(uuid).inventory
    }

    /**
     * The sync tag is the full saved state, and handleUpdateTag loads it the same way a save is
     * loaded.
     */
    override fun func_189517_E_(): CompoundNBT {
        return this.func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        this.func_145839_a(tag)
    }

}
