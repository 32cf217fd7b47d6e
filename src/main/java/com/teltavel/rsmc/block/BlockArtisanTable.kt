/*
 * Artisan table block: it drops itself when broken, renders in the CUTOUT_MIPPED layer and owns a
 * TileEntityArtisanTable. Using it on the server opens that tile entity's GUI. It passes an empty
 * SkillRequirements() to BlockAutoInject, so breaking it goes through the same requirement gate
 * and inventory delivery with default requirements.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

class BlockArtisanTable(properties: Block.Properties) : BlockAutoInject(properties, SkillRequirements()) {
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        // The single drop is the table block, given to the player by BlockAutoInject.
        return listOf(ItemStack(this))
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun func_220051_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        // The client returns early as handled; only the server can open the GUI.
        if(worldIn.field_72995_K) {
            return true
        }

        val table = worldIn.func_175625_s(pos) as? TileEntityArtisanTable
        // A missing or different tile entity at pos opens nothing, but the click is still
        // consumed.
        if(table != null) {
            NetworkHooks.openGui(player as ServerPlayerEntity, table, pos)
        }
        return true
    }

    override fun hasTileEntity(state: BlockState?): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? {
        // Each placed table gets its own new tile entity.
        return TileEntityArtisanTable()
    }
}
