/*
 * A leaf block that adds BlockAnimateTick particles after the inherited effects and replaces the
 * inherited drop list with a rare single item.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.library.item.ItemLibrary

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.storage.loot.LootContext

class BlockTreeLeaves(properties: Block.Properties, private val particles: BlockAnimateTick) : LeavesBlock(properties) {

	override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
		super.func_180655_c(stateIn, worldIn, pos, rand)
		particles.animateTick(stateIn, worldIn, pos, rand)
	}

	/**
	 * Super is never called: using the world's random, 1 roll in 20 (5%) gives one item_seed_nest
	 * and every other roll gives nothing.
	 */
	override fun func_220076_a(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
		val world = builder.func_216018_a()

		if(world.func_201674_k().nextInt(20) == 0) {
			return listOf(ItemStack(ItemLibrary.item_seed_nest))
		}

		return emptyList()
	}
}
