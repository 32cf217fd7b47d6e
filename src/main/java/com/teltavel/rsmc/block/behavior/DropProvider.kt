package com.teltavel.rsmc.block.behavior

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * The stacks a block gives the player who harvests it.
 */
interface DropProvider {
    fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack>
}
