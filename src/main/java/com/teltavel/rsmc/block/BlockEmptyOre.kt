/*
 * Defines a depleted-ore block that carries a TileEntityEmptyOre and drops a Blocks.field_150347_e
 * stack instead of itself. Activating it without a BlockItem in hand sends a fixed message when
 * field_72995_K is false. Its func_180647_a override returns -1 unless the player's func_70093_af
 * is true, so that state decides whether the block can be broken.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItem
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockEmptyOre(properties: Properties) : BlockAutoInject(properties, SkillRequirements()) {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): MutableList<ItemStack> {
        // A new mutable list holding one stack is returned on each call.
        return mutableListOf(ItemStack(Blocks.field_150347_e))
    }

    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityEmptyOre()
    }

    override fun func_220051_a(
        state: BlockState,
        worldIn: World,
        pos: BlockPos,
        player: PlayerEntity,
        handIn: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        val stack = player.func_184586_b(handIn)
        // Holding any BlockItem leaves the click unhandled, and no message is sent.
        if (stack.func_77973_b() is BlockItem) return false

        // The message goes out only when field_72995_K is false, yet true is returned on both
        // sides.
        if (!worldIn.field_72995_K) player.func_145747_a(INSPECTING_ORE)

        return true
    }

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        return if (player.func_70093_af()) super.func_180647_a(state, player, worldIn, pos) else -1f
    }

    companion object {
        /**
         * One shared text component is reused for every message.
         */
        private val INSPECTING_ORE = StringTextComponent("Inspecting depleted ore source...")
    }
}
