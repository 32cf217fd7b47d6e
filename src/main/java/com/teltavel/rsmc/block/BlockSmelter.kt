/*
 * A directional block that owns a TileEntitySmelter and opens its screen for the player who uses
 * it. The facing is kept in BlockStateProperties.field_208155_H. That property is registered in
 * func_206840_a, set to NORTH in init and chosen again at placement. Interaction does its work
 * only when field_72995_K is false.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntitySmelter

import net.minecraft.block.Block
import net.minecraft.block.BlockRenderType
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.BlockItemUseContext
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

class BlockSmelter(properties: Properties) : Block(properties) {

    override fun func_149645_b(state: BlockState): BlockRenderType {
        return BlockRenderType.MODEL
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        super.func_206840_a(builder)
        builder.func_206894_a(BlockStateProperties.field_208155_H)
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun func_196258_a(context: BlockItemUseContext): BlockState? {
        // Stores the direction from context.func_195992_f() after passing it through
        // func_176734_d, not the raw direction.
        return this.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H, context.func_195992_f().func_176734_d())
    }

    /**
     * Returns true on every path, including the client side and a missing or different tile
     * entity.
     */
    override fun func_220051_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        return if (!worldIn.field_72995_K) {
            val tileEntity = worldIn.func_175625_s(pos) as? TileEntitySmelter
            if (tileEntity != null) {
                NetworkHooks.openGui(player as ServerPlayerEntity, tileEntity, pos)
                true
            } else true
        } else {
            true
        }
    }

    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    /**
     * Each call builds a new TileEntitySmelter; hasTileEntity is true for every state.
     */
    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntitySmelter {
        return TileEntitySmelter()
    }

    init {
        // Relies on func_206840_a having registered field_208155_H.
        func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H, Direction.NORTH))
    }
}
