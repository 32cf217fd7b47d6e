/*
 * Defines an owned trap block backed by a TileEntityDeadfall that is initialised with whoever
 * placed it. Only players for whom isOwner is true get the inherited func_180647_a value; others
 * get -1. A placing player who holds a Blocks.field_150347_e item spends one to put that block
 * directly above the trap. The block also requires the state below to pass func_200132_m, and it
 * uses a thin centred column shape.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.world.IBlockReader
import net.minecraft.world.IWorldReader
import net.minecraft.world.World
import net.minecraftforge.items.wrapper.InvWrapper

class BlockDeadfall(properties: Properties) : BlockAutoInject(properties, SkillRequirements()) {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(this))
    }

    override fun func_180633_a(
        worldIn: World,
        pos: BlockPos,
        state: BlockState,
        placer: LivingEntity?,
        stack: ItemStack
    ) {
        // Without a placer, init is never called on the tile entity.
        if (placer == null) return

        val tileEntity = worldIn.func_175625_s(pos) as? TileEntityDeadfall
        tileEntity?.let {
            // init runs for any living placer; the steps after it apply only to players.
            it.init(placer)

            if (placer !is PlayerEntity) return

            val stone = ItemStack(Blocks.field_150347_e)
            // The block above is placed only after the player is found to hold such an item, and
            // exactly one is consumed after it is set.
            if (!InventoryUtils.playerHasItem(placer, stone, true)) return
            val podium = pos.func_177984_a()

            // Whatever already occupies podium is overwritten without being checked first.
            worldIn.func_180501_a(podium, Blocks.field_150347_e.func_176223_P(), 2)
            InventoryUtils.consumeAmount(InvWrapper(placer.field_71071_by), stone, 1, true)
        }
    }

    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityDeadfall()
    }

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        // Without a TileEntityDeadfall at pos the inherited value is used; with one, a player who
        // fails isOwner gets -1.
        val tileEntity = worldIn.func_175625_s(pos) as? TileEntityDeadfall ?: return super.func_180647_a(state, player, worldIn, pos)
        if (!tileEntity.isOwner(player)) return -1f
        return super.func_180647_a(state, player, worldIn, pos)
    }

    override fun func_196260_a(state: BlockState, worldIn: IWorldReader, pos: BlockPos): Boolean {
        val state1 = worldIn.func_180495_p(pos.func_177977_b())
        return state1.func_200132_m()
    }

    override fun func_220053_a(
        state: BlockState,
        worldIn: IBlockReader,
        pos: BlockPos,
        context: ISelectionContext
    ): VoxelShape {
        // Coordinates 0.375 to 0.625 on x and z give a centred post 0.25 blocks wide, running the
        // full height from 0.0 to 1.0.
        val shape = VoxelShapes.func_197873_a(0.375, 0.0, 0.375, 0.625, 1.0, 0.625)
        return shape
    }
}
