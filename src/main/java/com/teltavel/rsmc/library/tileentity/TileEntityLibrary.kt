/*
 * Declares one tile entity type for each machine, trap, compost bin, fire and farming block, each
 * built from a constructor lambda and the blocks that may hold it. All the types are built as the
 * object initialises its properties, and each is passed through pre with its registry name.
 * onRegisterTileEntities hands the registry event to the inherited onRegister. The block lists are
 * read from ItemLibrary and ItemFactories, so first touching this object also initialises those
 * objects.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.pre
import net.minecraft.block.Block
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import java.util.function.Supplier

object TileEntityLibrary : Library<TileEntityType<*>>() {

    /**
     * Forge invokes this for the TileEntityType registry event, and the event is forwarded
     * unchanged to onRegister.
     */
    @SubscribeEvent
    fun onRegisterTileEntities(event: RegistryEvent.Register<TileEntityType<*>>) = onRegister(event)

    val tile_entity_smelter = tileEntityType("tile_entity_smelter", { TileEntitySmelter() }, ItemLibrary.block_smelter)
    val tile_entity_anvil = tileEntityType("tile_entity_anvil", { TileEntityAnvil() }, ItemLibrary.block_smithing_anvil)
    val tile_entity_crucible = tileEntityType("tile_entity_crucible", { TileEntityPotionCrucible() }, ItemLibrary.block_potion_crucible)
    val tile_entity_charming_table = tileEntityType("tile_entity_charming_table", { TileEntityCharmingTable() }, ItemLibrary.block_charming_table)
    val tile_entity_artisan_table = tileEntityType("tile_entity_artisan_table", { TileEntityArtisanTable() }, ItemLibrary.block_artisan_table)
    /**
     * Every wood kit's bin shares this one type: the kits are mapped to their bin blocks and
     * spread into the vararg, so a kit added to woodKits is covered here with no change.
     */
    val tile_entity_compost_bin = tileEntityType("tile_entity_compost_bin", { TileEntityCompostBin() }, *ItemLibrary.woodKits.map { it.bin }.toTypedArray())
    val tile_entity_empty_ore = tileEntityType("tile_entity_empty_ore", { TileEntityEmptyOre() }, ItemLibrary.block_ore_empty)
    /**
     * Like the bins, each wood kit's fire block shares one type.
     */
    val tile_entity_fire = tileEntityType("tile_entity_fire", { TileEntityFire() }, *ItemLibrary.woodKits.map { it.fire }.toTypedArray())
    val tile_entity_farming = tileEntityType("tile_entity_farming", { TileEntityFarming() }, *ItemFactories.farmingBlocks.toTypedArray())
    val tile_entity_deadfall = tileEntityType("tile_entity_deadfall", { TileEntityDeadfall() }, ItemLibrary.block_trap_deadfall)


    /**
     * The Kotlin lambda is wrapped in a java.util.function.Supplier for the builder, and each call
     * builds a new tile entity.
     */
    private fun <T : TileEntity> tileEntityType(name: String, supplier: () -> T, vararg blocks: Block) : TileEntityType<T> {
        val type = TileEntityType.Builder.func_223042_a<T>(Supplier { supplier() }, *blocks).func_206865_a(null)
        return type.pre(name)
    }

}
