/*
 * Runs a timed crafting process for each player on one artisan table, keeping each player's
 * inventory, recipe and progress in a TableData keyed by profile id. Every tick it walks all
 * stored entries. For each player found in the world, it matches the recipe again, advances
 * progress by one and, once the recipe's craft time is reached, gives the outputs and consumes the
 * inputs. State is saved and synced as one list of uuid-tagged compounds, and menus open a
 * ContainerArtisanTable bound to this table.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.items.ItemHandlerHelper

class TileEntityArtisanTable : TileEntity(TileEntityLibrary.tile_entity_artisan_table), ITickableTileEntity,
        INamedContainerProvider {

    /**
     * Entries are created by getInstanceData and never removed here, so the data of players who
     * are not in the world stays but is skipped by the tick.
     */
    private val instanceData: HashMap<UUID, TableData> = hashMapOf()

    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        super.func_189515_b(compound)
        val list = ListNBT()
        for ((uuid, data) in instanceData) {
            val entry = CompoundNBT()
            entry.func_74778_a("uuid", uuid.toString())
            data.write(entry)
            list.add(entry)
        }
        compound.func_218657_a("instanceData", list)
        return compound
    }

    /**
     * Entries are merged into the existing map, so a player missing from the tag keeps their
     * current data. A malformed uuid string makes UUID.fromString throw.
     */
    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)
        // 10 is the compound tag type id
        val list = compound.func_150295_c("instanceData", 10)
        for (element in list) {
            val nbt = element as CompoundNBT
            val uuid = UUID.fromString(nbt.func_74779_i("uuid"))
            val data = TableData()
            data.read(nbt)
            instanceData[uuid] = data
        }
    }

    fun updateRecipe(player: PlayerEntity) {
        getInstanceData(player).updateRecipe(player)
    }

    override fun func_73660_a() {
        val world = field_145850_b ?: return
        for ((uuid, data) in instanceData) {
            // A UUID with no player in this world is skipped, so that player's progress stays
            // where it is until they are found again.
            val player = world.func_217371_b(uuid) ?: continue
            // The recipe is matched again every tick before progress is checked, so changing the
            // inputs switches or clears the recipe. With no recipe, progress is left as it is for
            // this tick.
            data.updateRecipe(player)
            val inv = data.inventory
            val recipe = data.currentRecipe ?: continue
            data.progress++
            if (data.progress >= recipe.getCraftTime(inv, player)) {
                val outputs = recipe.getCraftingResult(inv)
                // Items are given and inputs consumed only when field_72995_K is false. The
                // progress reset still runs either way.
                if (!world.field_72995_K) {
                    for (stack in outputs) ItemHandlerHelper.giveItemToPlayer(player, stack)
                    recipe.onRecipeCompleted(inv, player)
                    // Consuming comes after onRecipeCompleted, so the callback still sees the full
                    // inventory.
                    data.consumeItems()
                }
                data.resetProgress()
            }
        }
        // Called on every tick, whether or not any entry advanced.
        func_70296_d()
    }

    /**
     * Asking for progress of a player with no entry creates their TableData as a side effect.
     */
    fun getProgressFloat(player: PlayerEntity) = getInstanceData(player).getProgressPercent(player).toFloat()

    private fun getInstanceData(player: PlayerEntity): TableData {
        val uuid = player.func_146103_bH().id
        return instanceData.getOrPut(uuid, { TableData() })
    }

    fun getInventory(player: PlayerEntity) = getInstanceData(player).inventory

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        return ContainerArtisanTable(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_artisan_table.func_149739_a())
    }

    /**
     * The sync tag is the full saved form, with every player's data. handleUpdateTag applies it
     * through the same read path.
     */
    override fun func_189517_E_(): CompoundNBT {
        return this.func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        this.func_145839_a(tag)
    }
}
