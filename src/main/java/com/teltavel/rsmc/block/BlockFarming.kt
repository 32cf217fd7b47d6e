/*
 * Implements a player-owned plant block whose state lives in the TileEntityFarming at its
 * position; every override fetches it with a safe cast and falls back or exits when it is absent.
 * Non-owners get -1 from func_180647_a and a chat notice throttled by a deadline kept in their
 * persistent data. The owner's use runs a chain of checks, and only a fully grown plant posts
 * GrowPlantEvent and runs its plant's generator.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

private val NOT_YOURS = StringTextComponent("This plant doesn't belong to you!")

private val PLANT_DEAD = StringTextComponent(
	"This plant is dead; it should be destroyed to vacate the " +
	"space."
)

private val PLANT_SICK = StringTextComponent(
	"This plant is diseased and needs to be taken care of."
)

private val PLANT_CONDITIONS = StringTextComponent(
	"This plant can't grow in its current environment."
)

class BlockFarming(properties: Properties) : Block(properties) {
	override fun func_180647_a(
		state: BlockState,
		player: PlayerEntity,
		worldIn: IBlockReader,
		pos: BlockPos
	): Float {
		// Without a TileEntityFarming here, the result is just the superclass value.
		val plant = worldIn.func_175625_s(pos) as? TileEntityFarming ?: return super.func_180647_a(
			state,
			player,
			worldIn,
			pos
		)

		if (!plant.isOwner(player)) {
			// Only notify the player about foreign plants once every few seconds
			if (
				player.persistentData.func_74763_f("lastNotify.farming") > System.currentTimeMillis()
			) {
				return -1.0f
			}

			// The notice is sent only when field_72995_K is set, but the deadline below is written
			// either way.
			if (player.field_70170_p.field_72995_K) {
				player.func_145747_a(NOT_YOURS)
			}

			// The deadline is 4000 ms ahead: a hit at time 10000 stores 14000, so any call before
			// 14000 returns -1 silently at the check above.
			player.persistentData.func_74772_a(
				"lastNotify.farming",
				System.currentTimeMillis() + 4000
			)

			return -1.0f
		}

		return super.func_180647_a(
			state,
			player,
			worldIn,
			pos
		)
	}

	override fun func_180664_k(): BlockRenderLayer {
		return BlockRenderLayer.CUTOUT_MIPPED
	}

	override fun func_220051_a(
		state: BlockState,
		worldIn: World,
		pos: BlockPos,
		player: PlayerEntity,
		handIn: Hand,
		hit: BlockRayTraceResult
	): Boolean {
		// When field_72995_K is set nothing else runs; every branch of this method returns true.
		if (worldIn.field_72995_K) return true

		val plant = worldIn.func_175625_s(pos) as? TileEntityFarming ?: return true

		if (!plant.isOwner(player)) {
			// Non-owners are only recorded on the plant and receive none of the messages below.
			plant.updateWatchingPlayer(player)
			return true
		}

		val plantData = PlantDatas.findMatchingPlant(this) ?: return true

		// A failed requirement takes precedence over the dead, diseased and growth checks.
		val failedRequirement = plantData.checkHealth.getFailedRequirement(player)
		if (failedRequirement != null) {
			player.func_145747_a(failedRequirement.failureText)
			return true
		}

		if (plant.isDead) {
			player.func_145747_a(PLANT_DEAD)
			return true
		}

		if (plant.isDiseased) {
			player.func_145747_a(PLANT_SICK)
			return true
		}

		// A growing plant reports its bad environment or, if healthy, its progress; an unhealthy
		// plant in a valid spot gets no message.
		if (!plant.finishedGrowing) {
			if (!plantData.canGrowHere(worldIn, pos)) {
				player.func_145747_a(PLANT_CONDITIONS)
			} else if (plant.isHealthy) {
				// percentComplete is a fraction: 0.4567 becomes "45.67".
				val percent = "%.2f".format(plant.percentComplete * 100)

				player.func_145747_a(
					StringTextComponent("This plant is healthy and growing ($percent% grown).")
				)
			}

			return true
		}

		val event = GrowPlantEvent(
			player,
			worldIn,
			pos,
			this
		)

		// post returns true when a listener cancelled the event, which skips both the requirement
		// effects and the generator.
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return true
		}

		plantData.checkHealth.applyAll(player)

		plantData.generator.generate(
			worldIn,
			worldIn.field_73012_v,
			pos
		)

		return true
	}

	override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
		val plant = worldIn.func_175625_s(pos) as? TileEntityFarming ?: return

		// The two checks are independent, so a diseased, fully grown plant emits both colours, ten
		// particles per call.
		if (plant.isDiseased) {
			doParticles(worldIn, pos, rand, Colors.COLOR_PLANT_DISEASED)
		}

		if (plant.finishedGrowing) {
			doParticles(worldIn, pos, rand, Colors.COLOR_CYAN)
		}
	}

	// Splits a packed 0xRRGGBB int into 0–1 channels: 0x40A0FF gives 64/255≈0.25, 160/255≈0.63 and
	// 1.0. Five particles spawn at random points inside the block's unit cube.
	private fun doParticles(world: World, pos: BlockPos, rand: Random, color: Int) {
		val r = color shr 16 and 255
		val g = color shr 8 and 255
		val b = color and 255

		repeat (5) {
			world.func_195594_a(
				ParticleLibrary.spell,
				pos.func_177958_n() + rand.nextDouble(),
				pos.func_177956_o() + rand.nextDouble(),
				pos.func_177952_p() + rand.nextDouble(),
				r / 255.0,
				g / 255.0,
				b / 255.0
			)
		}
	}

	override fun func_180657_a(
		worldIn: World,
		player: PlayerEntity,
		pos: BlockPos,
		state: BlockState,
		te: TileEntity?,
		stack: ItemStack
	) {
		// Does not call super; it only records the stat for this block and calls
		// func_71020_j(0.005f).
		player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
		player.func_71020_j(0.005f)
	}

	override fun hasTileEntity(state: BlockState?): Boolean {
		return true
	}

	override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? {
		return TileEntityFarming()
	}
}
