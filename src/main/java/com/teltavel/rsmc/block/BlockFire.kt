/*
 * Implements a fire block whose TileEntityFire starts burning with the constructor's burnTime as
 * soon as it is created. Using it first tries to feed it held planks, checking the plank's burn
 * requirements and a cap on remaining burn time, and otherwise treats the held item as a cooking
 * recipe. Touching entities take damage, the selection shape is the lower half of the block, and
 * particle ticks go to the supplied BlockAnimateTick. The companion's canLightFire judges a spot
 * from the block beneath and four surrounding positions.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.items.wrapper.InvWrapper

class BlockFire(
	properties: Properties,
	private val burnTime: Int,
	private val doParticles: BlockAnimateTick
) : BlockAutoInject(
	properties.func_200951_a(15),
	SkillRequirements()
) {
	override fun func_196262_a(
		state: BlockState,
		worldIn: World,
		pos: BlockPos,
		entityIn: Entity
	) {
		// Deals 1.0 damage on every call, with no check on the entity's type.
		entityIn.func_70097_a(DamageSource.field_76372_a, 1.0f)
	}

	override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
		doParticles.animateTick(stateIn, worldIn, pos, rand)
	}

	override fun func_220053_a(
		state: BlockState,
		worldIn: IBlockReader,
		pos: BlockPos,
		context: ISelectionContext
	): VoxelShape {
		return BOTTOM_SHAPE
	}

	override fun getDrops(
		player: PlayerEntity,
		world: World,
		pos: BlockPos,
		state: BlockState
	): List<ItemStack> {
		// Drops are one fixed stack regardless of player, tool or state.
		return listOf(ItemStack(Items.field_196155_l))
	}

	override fun hasTileEntity(state: BlockState): Boolean {
		return true
	}

	override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
		// Each fire's timer starts at this block's burnTime, which also sizes each plank's fuel.
		return TileEntityFire().also { it.startBurning(burnTime) }
	}

	override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos): Boolean {
		return false
	}

	override fun func_180664_k(): BlockRenderLayer {
		return BlockRenderLayer.CUTOUT_MIPPED
	}

	/**
	 * Always returns true so callers can return it directly as handled; the text itself is sent
	 * only when field_72995_K is set.
	 */
	private fun sendMessage(
		world: World,
		player: PlayerEntity,
		message: ITextComponent
	): Boolean {
		if (world.field_72995_K) {
			player.func_145747_a(message)
		}

		return true
	}

	/**
	 * Returns false only when there is no TileEntityFire or the held item isn't a BlockPlanks,
	 * letting the caller try cooking; any plank interaction, even a refused one, returns true.
	 */
	private fun addFuelToFire(
		worldIn: World,
		pos: BlockPos,
		player: PlayerEntity,
		itemInHand: ItemStack
	): Boolean {
		val fire = worldIn.func_175625_s(pos) as? TileEntityFire ?: return false
		val blockInHand = Block.func_149634_a(itemInHand.func_77973_b()) as? BlockPlanks ?: return false

		val failure = blockInHand.burnRequirements.getFailedRequirement(player)

		if (failure != null) {
			return sendMessage(
				worldIn,
				player,
				failure.failureText
			)
		}

		// Each plank adds a tenth of the block's burnTime: 600 gives 60.
		val plankBurnTime = burnTime / 10

		// Keeps fuel below twice defaultBurnTime: with a default of 600 and 1150 remaining, adding
		// 60 reaches 1210 ≥ 1200, so the plank is refused.
		if (fire.remainingBurnTime + plankBurnTime >= 2 * fire.defaultBurnTime) {
			return sendMessage(
				worldIn,
				player,
				FIRE_BIG
			)
		}

		fire.remainingBurnTime += plankBurnTime
		// One held item is consumed before the plank's requirement effects are applied.
		InventoryUtils.consumeAmount(
			InvWrapper(player.field_71071_by),
			itemInHand,
			1,
			true
		)

		blockInHand.burnRequirements.applyAll(player)

		return true
	}

	/**
	 * A held item without a recipe yields false; otherwise the result is whatever useRecipe
	 * reports.
	 */
	private fun cookItem(world: World, player: PlayerEntity, itemInHand: ItemStack): Boolean {
		val recipe = CookingRecipes.getRecipe(itemInHand.func_77973_b())

		return recipe?.useRecipe(player, world.func_201674_k()) ?: false
	}

	override fun func_220051_a(
		state: BlockState,
		worldIn: World,
		pos: BlockPos,
		player: PlayerEntity,
		handIn: Hand,
		hit: BlockRayTraceResult
	): Boolean {
		val itemInHand = player.func_184586_b(handIn)

		if (addFuelToFire(worldIn, pos, player, itemInHand)) return true
		if (cookItem(worldIn, player, itemInHand)) return true

		return false
	}

	companion object {
		private val CANT_LIGHT_FIRE_HERE = StringTextComponent(
			"You can't light a fire here"
		)

		private val NEED_HIGHER_LEVEL = StringTextComponent(
			"You need a higher Firemaking level to burn this!"
		)

		private val LOW_LEVEL = StringTextComponent(
			"You need a higher Firemaking level to burn these planks!"
		)

		private val FIRE_TOO_WEAK = StringTextComponent(
			"The fire is too weak to burn these planks!"
		)

		private val FIRE_NOT_BURNING = StringTextComponent(
			"You can only add planks to a burning fire!"
		)

		private val FOOD_COOK = StringTextComponent(
			"You successfully cook the food!"
		)

		private val FOOD_BURN = StringTextComponent(
			"You accidentally burn the food!"
		)

		private val UNLIT_FIRE = StringTextComponent(
			"The fire needs to be lit to cook something!"
		)

		private val FIRE_BIG = StringTextComponent(
			"That fire is too big to add any more wood!"
		)

		/**
		 * Requires the material at pos.func_177977_b() to pass func_76220_a and none of the
		 * positions from func_177978_c, func_177968_d, func_177974_f or func_177976_e to hold a
		 * BlockLog or BlockFire.
		 */
		fun canLightFire(world: World, pos: BlockPos): Boolean {
			val state = world.func_180495_p(pos.func_177977_b())
			val material = state.func_185904_a()

			if (!(material.func_76220_a())) return false
			if (isLogOrFire(world, pos.func_177978_c())) return false
			if (isLogOrFire(world, pos.func_177968_d())) return false
			if (isLogOrFire(world, pos.func_177974_f())) return false
			if (isLogOrFire(world, pos.func_177976_e())) return false

			return true
		}

		private fun isLogOrFire(world: World, pos: BlockPos): Boolean {
			val state = world.func_180495_p(pos)
			val block = state.func_177230_c()
			return block is BlockLog || block is BlockFire
		}

		private fun canBlockBeRainedOn(world: World, pos: BlockPos): Boolean {
			for (y in (pos.func_177956_o()..255)) {
				val state = world.func_180495_p(pos.func_177982_a(0, y - pos.func_177956_o(), 0))
				val material = state.func_185904_a()

				if (material.func_76220_a()) return false
			}

			return true
		}
	}
}

/**
 * A box 16 wide and deep but 8 high on the block's 16-unit grid, covering its lower half.
 */
private val BOTTOM_SHAPE = Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 8.0, 16.0)
