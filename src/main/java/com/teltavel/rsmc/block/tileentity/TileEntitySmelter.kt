/*
 * Runs a separate smelting job for each player inside one block, keeping each player's inventory,
 * recipe and progress in a SmelterData keyed by the player's UUID. Each tick refreshes every
 * present player's recipe and advances its progress against a tick count that event listeners may
 * change. On completion it rolls for success, gives the output and consumes the inputs. The
 * per-player map is the state that is written to and read back from NBT, and the same read and
 * write are reused for the client update tag.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.event.skill.SmeltEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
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

class TileEntitySmelter: TileEntity(TileEntityLibrary.tile_entity_smelter), ITickableTileEntity,
    INamedContainerProvider {

    /**
     * Entries are created lazily by getInstanceData the first time a player is looked up, and
     * nothing here removes them, so the map grows by one per distinct player.
     */
    private val instanceData = HashMap<UUID, SmelterData>()


    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        super.func_189515_b(compound)
        val list = ListNBT()
        instanceData.forEach {
            val nbt = CompoundNBT()
            // The key is stored as a string inside the same compound as the SmelterData fields, so
            // reading can rebuild the map entry from one tag.
            nbt.func_74778_a("uuid", it.key.toString())
            it.value.write(nbt)
            list.add(nbt)
        }
        compound.func_218657_a("instanceData", list)
        return compound
    }

    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)
        val list = compound.func_150295_c("instanceData", 10 )
        // Loaded entries are merged into the existing map, so players missing from the tag keep
        // whatever data they already had.
        list.forEach {
            val nbt = it as CompoundNBT
            // A malformed stored UUID makes fromString throw, which aborts the rest of the load.
            val uuid = UUID.fromString(nbt.func_74779_i("uuid"))
            val instData = SmelterData()
            instData.read(nbt)
            instanceData[uuid] = instData
        }
    }

    fun updateRecipe(player: PlayerEntity) {
        getInstanceData(player).updateRecipe(player)
    }

    override fun func_73660_a() {
        val world = field_145850_b ?: return
        // Players who are not in this world are skipped, so their progress stays frozen until they
        // return.
        instanceData.forEach { (uuid, data) ->
            val player = world.func_217371_b(uuid) ?: return@forEach // skip players that are not in the world
            data.updateRecipe(player)
            val inv = data.inventory
            data.currentRecipe?.let { recipe ->
                val tickEvent = SmeltEvent.Ticks(player, recipe.getCookTime(inv, player))
                MinecraftForge.EVENT_BUS.post(tickEvent)          // listeners may change the required ticks
                data.progress++
                if (data.progress < tickEvent.requiredTicks)
                    return@forEach

                // On the client side the job only resets, and output is produced only on the
                // server.
                if (world.field_72995_K) {
                    data.resetProgress()
                    return@forEach
                }
                // recipe complete, produce item here
                val itemEvent = SmeltEvent.Item(player, recipe.getCraftingResult(inv), recipe.getSuccessRate(inv, player))
                // A cancelled item event skips consumption and reset, so progress stays at or
                // above the requirement and completion is attempted again on the next tick.
                if (MinecraftForge.EVENT_BUS.post(itemEvent)) return@forEach
                // A success value of 0.75 gives output on about three of four completions, and the
                // inputs are consumed either way.
                if (world.field_73012_v.nextDouble() < itemEvent.success) {
                    itemEvent.output.forEach {
                        ItemHandlerHelper.giveItemToPlayer(player, it)
                    }
                    recipe.onRecipeCompleted(inv, player)
                }

                data.consumeItems()
                data.resetProgress()
            }
        }
        this.func_70296_d() // mark dirty so the per-player data gets saved
    }

    fun getProgressFloat(player: PlayerEntity): Float {
        return getInstanceData(player).getProgressPercent(player).toFloat()
    }

    private fun getInstanceData(player: PlayerEntity): SmelterData {
        val uuid = player.func_146103_bH().id
        return instanceData.getOrPut(uuid) { SmelterData() }
    }

    fun getInventory(player: PlayerEntity): IInventory {
        return getInstanceData(player).inventory
    }

    override fun createMenu(windowID: Int, pInv: PlayerInventory ,pEnt: PlayerEntity): Container {
        // The container receives the whole tile entity rather than one player's inventory.
        return ContainerSmelter(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_smelter.func_149739_a());
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        this.func_145839_a(tag)
    }

    /**
     * Writing into a fresh compound puts every player's data into the update tag, and
     * handleUpdateTag reads it back through the same path used for saved data.
     */
    override fun func_189517_E_(): CompoundNBT {
        return this.func_189515_b((CompoundNBT()))
    }
}
