/*
 * Keeps a separate smithing state for each player UUID on one anvil block entity, so several
 * players can work the same anvil without sharing inventory, recipe or progress. Each AnvilData is
 * created on first lookup. All entries are written as a list of uuid-tagged compounds, and the
 * same write/read pair also builds and applies the sync tag. Hammer hits go through
 * updateProgress, which adds to the player's progress and lets SmithEvent listeners adjust the hit
 * count and the output. When the item is finished, it hands out the output and resets that
 * player's state.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.event.skill.SmithEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.util.InventoryUtils
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge

class TileEntityAnvil : TileEntity(TileEntityLibrary.tile_entity_anvil),
        INamedContainerProvider {

    /**
     * Keyed by the player's profile id. Nothing here removes an entry, so every player who has
     * used the anvil stays in the saved and synced data.
     */
    private val instanceData: HashMap<UUID, AnvilData> = hashMapOf()

    /**
     * Each player gets one compound that holds "uuid" as a string plus whatever AnvilData.write
     * adds.
     */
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
            val data = AnvilData()
            data.read(nbt)
            instanceData[uuid] = data
        }
    }

    fun updateRecipe(player: PlayerEntity) {
        val uuid = player.func_146103_bH().id
        getInstanceData(uuid).updateRecipe(player)
    }

    /**
     * Returns false when there is no world, no matched recipe, or a listener cancels the item
     * event. Otherwise it returns true, even when the hit did not finish the item.
     */
    fun updateProgress(player: PlayerEntity, amount: Int): Boolean {
        val world = field_145850_b ?: return false
        val uuid = player.func_146103_bH().id
        val data = getInstanceData(uuid)
        val inv = data.inventory
        val recipe = data.currentRecipe ?: return false
        data.progress += amount
        // Listeners may change requiredHits, so the threshold below comes from the event, not the
        // recipe. Example: progress 4 plus amount 1 gives 5, and the recipe needs 6, but a
        // listener sets 5, so this hit completes the item.
        val hitEvent = SmithEvent.Hits(player, recipe.getRequiredHits(inv))
        MinecraftForge.EVENT_BUS.post(hitEvent)
        if (data.progress >= hitEvent.requiredHits) {
            // Output, the recipe callback and consumption run only when field_72995_K is false.
            // The reset below runs either way.
            if (!world.field_72995_K) {
                val itemEvent = SmithEvent.Item(player, recipe.getCraftingResult(inv))
                // A cancelled item event returns before the reset, so progress stays at or above
                // the threshold and the next hit tries again.
                if (MinecraftForge.EVENT_BUS.post(itemEvent)) return false
                for (stack in itemEvent.output) InventoryUtils.addPlayerItem(player, stack, true)
                recipe.onRecipeCompleted(inv, player)
                // Consuming comes after onRecipeCompleted, so the callback still sees the full
                // inventory.
                data.consumeItems()
            }
            data.resetProgress()
            // Matching again after the inputs are consumed picks the next recipe, or none if the
            // inputs ran out.
            data.updateRecipe(player)
        }
        func_70296_d()
        return true
    }

    fun getProgressFloat(uuid: UUID) = getInstanceData(uuid).getProgressPercent().toFloat()

    /**
     * An unknown UUID gets a fresh AnvilData stored, so even plain getters such as getProgress add
     * a map entry.
     */
    private fun getInstanceData(uuid: UUID) = instanceData.getOrPut(uuid, { AnvilData() })

    fun getInventory(uuid: UUID) = getInstanceData(uuid).inventory

    fun getProgress(uuid: UUID) = getInstanceData(uuid).progress

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        return ContainerSmithingAnvil(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_smithing_anvil.func_149739_a())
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
