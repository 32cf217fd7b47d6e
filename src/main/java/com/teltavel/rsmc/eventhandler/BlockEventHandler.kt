package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.BuriableItem
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.getConstructionData
import com.teltavel.rsmc.world.removeConstructionData
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object BlockEventHandler
{
	@SubscribeEvent
	fun breakBlock(e: BlockEvent.BreakEvent)
	{
		//If playerplaced, check if you are allowed to break it
		val world = e.world
		val pos = e.pos
		// Blocks with no construction data are not player-placed and may be broken freely.
		val nbt = world.getConstructionData(pos) ?: return handleVanillaMining(e)

		val player = e.player
		// Data without a "player" entry lets anyone break the block.
		if(nbt.contains("player") && nbt.getString("player") != player.gameProfile.id.toString())
		{
			if(world.isRemote)
				player.sendMessage(NOT_YOUR_BLOCK)
			// Cancelled on both sides; only the message is limited to the client.
			e.isCanceled = true
			return
		}

		// Mining XP and clearing come only once the break is allowed, so a refused break keeps its
		// owner and gives no XP.
		handleVanillaMining(e)
		world.removeConstructionData(e.pos)
	}

	private fun handleVanillaMining(e: BlockEvent.BreakEvent)
	{
		//XP is only awarded on the server
		if(e.world.isRemote)
			return

		//If you break a quarry block
		if(ItemLibrary.quarryBlocks.contains(e.state.block))
			e.player.rsmc.skills.getSkill(Skills.MINING).addXP(1.0, e.player)
	}

	@SubscribeEvent
	fun placeBlock(e: BlockEvent.EntityPlaceEvent)
	{
		tryBuryItems(e)
	}

	private fun tryBuryItems(event: BlockEvent.EntityPlaceEvent)
	{
		// Only living placers can bury items.
		val placer = event.entity as? LivingEntity ?: return

		if(!event.placedBlock.block.isSoftGround())
			return
		val world = event.world
		val pos = event.pos

		if(!world.isHole(pos))
			return

		val aabb = AxisAlignedBB(pos, pos.add(1, 1, 1))

		//Bury every buriable item lying in the filled hole
		for((item, stacks) in world.getEntityItemsInBox(aabb))
			if(item is BuriableItem && stacks.isNotEmpty())
				item.onBuried(world, pos, placer, stacks)
	}

	private fun IWorld.getEntityItemsInBox(box: AxisAlignedBB): Map<Item, List<ItemEntity>>
	{
		// Grouping by item type hands each buriable item all its entities in one call.
		return getEntitiesWithinAABB(ItemEntity::class.java, box).groupBy { it.item.item }
	}

	private fun IWorld.isHole(pos: BlockPos): Boolean
	{
		// Check that the surrounding area is suitable for burying
		if(!getBlockState(pos.down()).block.isSoftGround())
			return false

		// This 3x3 check includes pos itself.
		for(x in -1..1)
			for(z in -1..1)
				if(!getBlockState(pos.add(x, 0, z)).block.isSoftGround())
					return false

		return true
	}

	private fun Block.isSoftGround() =
			this == ItemLibrary.block_compost_normal
					|| this == ItemLibrary.block_compost_immune
					|| this == ItemLibrary.block_compost_mega
					|| this == ItemLibrary.block_compost_potent
					|| this == ItemLibrary.block_compost_rapid
					|| this == ItemLibrary.block_compost_super
					|| this == ItemLibrary.block_compost_swift
					|| this == ItemLibrary.block_compost_ultra
					|| this == Blocks.DIRT
					|| this == Blocks.GRASS_BLOCK
					|| this == Blocks.SAND
}
