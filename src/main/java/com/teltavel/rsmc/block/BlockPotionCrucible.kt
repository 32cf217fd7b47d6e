/*
 * Defines a crucible block with no skill gate (an empty SkillRequirements) that drops itself as
 * one item. Each block state gets a new TileEntityPotionCrucible, and using the block opens that
 * tile entity's screen through NetworkHooks.openGui.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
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

class BlockPotionCrucible(
    properties: Block.Properties
) : BlockAutoInject(properties, SkillRequirements()) {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(this))
    }

    /**
     * Returns true on every path, even when no crucible tile entity is found at pos.
     */
    override fun func_220051_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {

        // When field_72995_K is set, the method returns here, before the ServerPlayerEntity cast
        // below.
        if (worldIn.field_72995_K) {
            return true
        }
        // The as? cast yields null if the tile entity is missing or of another type, and then no
        // screen opens.
        val crucible = worldIn.func_175625_s(pos) as? TileEntityPotionCrucible
        if (crucible != null) {
            NetworkHooks.openGui(player as ServerPlayerEntity, crucible, pos)
            return true
        }
        return true
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun hasTileEntity(state: BlockState): Boolean {
        return true;
    }

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityPotionCrucible();
    }
}
