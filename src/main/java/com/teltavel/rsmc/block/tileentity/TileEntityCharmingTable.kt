/*
 * Keeps a separate crafting session for each player UUID at one charming table, each session
 * (CharmingTableData) holding its own inventory, progress and selected charm, created the first
 * time it is looked up. While a session's result slot holds an item and its player is found in the
 * world, progress rises once per update. At 200 the server hands over the result and consumes
 * inputs, then progress resets and the recipe is recomputed. All sessions are saved, loaded and
 * synced as one NBT list keyed by UUID string.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.magic.charms.CharmBase
import com.teltavel.rsmc.util.InventoryUtils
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
import java.util.HashMap
import java.util.UUID

class TileEntityCharmingTable : TileEntity(TileEntityLibrary.tile_entity_charming_table), ITickableTileEntity, INamedContainerProvider {

    /**
     * Keyed by player profile id, so two players at the same table never share inputs or progress;
     * this class only ever adds entries.
     */
    private val instanceData = HashMap<UUID, CharmingTableData>()

    /**
     * Writes each session as a compound holding its UUID string plus what CharmingTableData.write
     * stores, and gathers them into one list under KEY_INSTANCE_DATA.
     */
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
     * Loaded entries are put into the existing map, so a session in memory but absent from the tag
     * is kept rather than cleared.
     */
    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)

        // 10 is the compound tag type id
        val list: ListNBT = compound.func_150295_c(KEY_INSTANCE_DATA, 10)

        list.forEach { base ->
            base as CompoundNBT

            // A malformed id makes UUID.fromString throw, which stops loading of the remaining
            // entries.
            val uuid = UUID.fromString(base.func_74779_i(KEY_UUID))
            val data = CharmingTableData()
            data.read(base)
            instanceData[uuid] = data
        }
    }

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        return ContainerCharmingTable(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_charming_table.func_149739_a())
    }

    /**
     * Resolves the player's session, creating it if needed, and lets it recompute its result from
     * its current inputs.
     */
    fun updateRecipe(player: PlayerEntity) {
        val uuid = player.func_146103_bH().id
        getInstanceData(uuid).updateRecipe(player)
    }

    override fun func_73660_a() {
        val world = field_145850_b ?: return

        instanceData.forEach { (uuid, data) ->
            val player = world.func_217371_b(uuid) ?: return@forEach

            val inv = data.inventory

            // Slot 3 holds the charmed result
            val charm = inv.func_70301_a(3)

            if (charm.func_190926_b()) return@forEach

            data.progress++

            if (data.progress == 200) {
                // Only when world.field_72995_K is false is the item given and the inputs
                // consumed; both sides still reset progress and recompute.
                if (!world.field_72995_K) {
                    InventoryUtils.addPlayerItem(player, charm, true)
                    data.consumeItems()
                }
                data.resetProgress()
                data.updateRecipe(player)
            }

            func_70296_d()
        }

    }

    private fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }

    fun getProgressFloat(uuid: UUID): Float {
        // Maps progress onto 0..1, e.g. 50 / 200 = 0.25; a full 1.0 is never returned because
        // progress resets in the same update it reaches 200.
        return getProgress(uuid).toDouble().div(200.0).toFloat()
    }

    fun setSelectedCharm(uuid: UUID, charmBase: CharmBase?) {
        getInstanceData(uuid).selectedCharm = charmBase
    }

    fun getSelectedCharm(uuid: UUID): CharmBase? {
        return getInstanceData(uuid).selectedCharm
    }

    /**
     * Creates an empty session on demand, so any getter or setter called with an unknown UUID adds
     * an entry that is later saved.
     */
    private fun getInstanceData(uuid: UUID): CharmingTableData {
        return instanceData.getOrPut(uuid) { CharmingTableData() }
    }

    fun getInventory(uuid: UUID): IInventory {
        return getInstanceData(uuid).inventory
    }

    /**
     * The sync tag is the full saved state with every player's session, and handleUpdateTag loads
     * it exactly as a save is loaded.
     */
    override fun func_189517_E_(): CompoundNBT {
        return this.func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        this.func_145839_a(tag)
    }

}
