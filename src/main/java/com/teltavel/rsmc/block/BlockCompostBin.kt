/*
 * Defines a block with a TileEntityCompostBin that drops one item of itself and forwards its
 * func_180655_c calls to the injected BlockAnimateTick. When it is activated and
 * worldIn.field_72995_K is false, it opens the tile entity's GUI for the player through
 * NetworkHooks.openGui. It always reports the click as handled.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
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
import java.util.Random

class BlockCompostBin(
    properties: Properties,
    private val particles: BlockAnimateTick,
    val compostBlock: Block
) : BlockAutoInject(properties, SkillRequirements()) {

    /**
     * Every argument is handed to particles.animateTick unchanged, so the random effects come
     * entirely from the injected behaviour.
     */
    override fun func_180655_c(
        stateIn: BlockState,
        worldIn: World,
        pos: BlockPos,
        rand: Random
    ) = particles.animateTick(stateIn, worldIn, pos, rand)

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(this))
    }

    override fun func_220051_a(
        state: BlockState,
        worldIn: World,
        pos: BlockPos,
        player: PlayerEntity,
        handIn: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        // Returning early while field_72995_K is set leaves the lookup and GUI opening to the
        // other side, which the ServerPlayerEntity cast below depends on.
        if (worldIn.field_72995_K) return true
        // A missing or differently typed tile entity still returns true, so the click counts as
        // handled but nothing opens.
        val tileEntity = worldIn.func_175625_s(pos) as? TileEntityCompostBin ?: return true

        // The tile entity serves as the container provider, and pos is written as extra data sent
        // along with the open request.
        NetworkHooks.openGui(player as ServerPlayerEntity, tileEntity, pos)
        return true
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    /**
     * Every state has a tile entity, and each createTileEntity call builds a new
     * TileEntityCompostBin.
     */
    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityCompostBin()
    }
}
