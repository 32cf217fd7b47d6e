/*
 * Bank block with no tile entity: on server-side use it opens the shared BankContainerProvider.
 * That provider builds the container from the using player's own bank, so every bank block shows
 * that player the same storage.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

class BlockBank(properties: Block.Properties) : Block(properties) {
    override fun func_220051_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        if(worldIn.field_72995_K) {
            return true
        }
        // The client returns true above without opening anything.
        NetworkHooks.openGui(player as ServerPlayerEntity, BankContainerProvider, pos)
        return true
    }
}
