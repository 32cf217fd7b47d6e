/*
 * Writes blocks into a World at positions given relative to a center, with a fixed rotation and
 * optional mirroring of x and z. Each builder makes a block state, turns its facing through
 * transform(direction) and writes it with setState, which transforms the relative position and
 * combines it with center. getState and getTileAt resolve positions the same way, so reads and
 * writes agree. fill, replaceFill and cylinder loop over relative coordinates and send each block
 * through setState.
 */
package com.teltavel.rsmc.world

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.ComparatorBlock
import net.minecraft.block.DoorBlock
import net.minecraft.block.LeverBlock
import net.minecraft.block.PistonBlock
import net.minecraft.block.PistonHeadBlock
import net.minecraft.block.RepeaterBlock
import net.minecraft.block.StairsBlock
import net.minecraft.block.StandingSignBlock
import net.minecraft.state.properties.AttachFace
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.state.properties.ComparatorMode
import net.minecraft.state.properties.Half
import net.minecraft.state.properties.PistonType
import net.minecraft.state.properties.StairsShape
import net.minecraft.tileentity.SignTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

@Suppress("MemberVisibilityCanBePrivate")
class WorldGenHelper(
	private val world: World,
	private val center: BlockPos,
	private val rotation: Rotation,
	reflectX: Boolean,
	reflectZ: Boolean
) {
	/**
	 * Mirror flags become multipliers of -1 or 1 so transform(pos) can negate a coordinate by
	 * multiplying, e.g. reflectX true turns relative x 3 into -3.
	 */
	private val reflectX = if (reflectX) -1 else 1
	private val reflectZ = if (reflectZ) -1 else 1

	fun pistonFacing(pos: BlockPos, direction: Direction, sticky: Boolean, extended: Boolean) {
		val block = if (sticky) Blocks.field_150320_F else Blocks.field_150331_J
		var state = block.func_176223_P()
		state = state.facing(direction).func_206870_a(PistonBlock.field_176320_b, extended)
		setState(pos, state)

		// The head goes one step along direction in relative coordinates, so setState transforms
		// it together with the base; sticky picks both the base block and the head's PistonType.
		if (extended) {
			val pos1 = pos.func_177972_a(direction)
			val state1 =
				Blocks.field_150332_K.func_176223_P().facing(direction).func_206870_a(PistonHeadBlock.field_176325_b, if (sticky) PistonType.STICKY else PistonType.DEFAULT)

			setState(pos1, state1)
		}
	}

	private fun BlockState.facing(direction: Direction) =
		func_206870_a(BlockStateProperties.field_208155_H, transform(direction))

	private fun BlockState.horizontal(direction: Direction) =
		func_206870_a(BlockStateProperties.field_208157_J, transform(direction))

	fun ladder(pos: BlockPos, direction: Direction) {
		val state = Blocks.field_150468_ap.func_176223_P().horizontal(direction)
		setState(pos, state)
	}

	fun door(pos: BlockPos, direction: Direction, door: Block, open: Boolean) {
		val state = door.func_176223_P()
			.horizontal(direction)
			.func_206870_a(DoorBlock.field_176519_b, open)

		setState(pos, state)
	}

	fun stairs(pos: BlockPos, direction: Direction, stairs: Block, shape: StairsShape, half: Half) {
		val state = stairs.func_176223_P()
			.horizontal(direction)
			.func_206870_a(StairsBlock.field_176310_M, shape)
			.func_206870_a(StairsBlock.field_176308_b, half)

		setState(pos, state)
	}

	fun repeater(pos: BlockPos, direction: Direction, delay: Int, powered: Boolean, locked: Boolean) {
		val state = Blocks.field_196633_cV.func_176223_P()
			.horizontal(direction)
			.func_206870_a(RepeaterBlock.field_176410_b, delay)
			.func_206870_a(RepeaterBlock.field_176411_a, locked)
			.func_206870_a(RepeaterBlock.field_196348_c, powered)

		setState(pos, state)
	}

	fun comparator(pos: BlockPos, direction: Direction, mode: ComparatorMode, powered: Boolean) {
		val state = Blocks.field_196762_fd.func_176223_P()
			.horizontal(direction)
			.func_206870_a(ComparatorBlock.field_176463_b, mode)
			.func_206870_a(ComparatorBlock.field_196348_c, powered)

		setState(pos, state)
	}

	fun lever(pos: BlockPos, direction: Direction, face: AttachFace, powered: Boolean) {
		val state = Blocks.field_150442_at.func_176223_P()
			.horizontal(direction)
			.func_206870_a(LeverBlock.field_196366_M, face)
			.func_206870_a(LeverBlock.field_176359_b, powered)

		setState(pos, state)
	}

	fun wallSign(pos: BlockPos, direction: Direction, sign: Block, text: Array<String>) {
		val state = sign.func_176223_P().horizontal(direction)
		setState(pos, state)
		// Text is written after setState so the tile lookup runs on the block just placed.
		setSignText(pos, text)
	}

	/**
	 * rot is stored as given and never goes through transform, so rotation and mirroring do not
	 * turn standing signs.
	 */
	fun sign(pos: BlockPos, rot: Int, sign: Block, text: Array<String>) {
		val state = sign.func_176223_P()
			.func_206870_a(StandingSignBlock.field_176413_a, rot)

		setState(pos, state)
		setSignText(pos, text)
	}

	private fun setSignText(loc: BlockPos, text: Array<String>) {
		val tile = getTileAt(loc)

		if (tile is SignTileEntity) {
			// At most four entries are copied; extra strings are dropped, and with no sign tile at
			// the spot nothing is written.
			val size = minOf(text.size, 4)

			for (i in 0 until size) {
				tile.field_145915_a[i] = StringTextComponent(text[i])
			}
		}
	}

	fun cylinder(pos: BlockPos, radius: Int, height: Int, state: BlockState, hollow: Boolean) {
		for (x in -radius..radius) {
			for (z in -radius..radius) {
				// Keeps columns whose squared distance is within the squared radius, e.g. radius 2
				// takes (2,0) since 4<=4 but skips (2,1) since 5>4.
				if ((x * x + z * z) <= (radius * radius)) {
					for (y in 0 until height) {
						val pos1 = pos.func_177982_a(x, y, z)
						setState(pos1, state)
					}
				}
			}
		}

		if (hollow) {
			val state1 = Blocks.field_150350_a.func_176223_P()
			// Hollowing reruns once with radius one smaller and not hollow, writing another state
			// inside; at radius 0 the inner range 1..-1 is empty, so nothing changes.
			cylinder(pos, radius - 1, height, state1, false)
		}
	}

	/**
	 * Orders the bounds so corners may come in any order: 5 and 2 give 2..5, whereas 5..2 would be
	 * empty.
	 */
	private fun IntRange.Companion.fromUnknownOrder(a: Int, b: Int) = if (a < b) a..b else b..a

	private fun ranges(a: BlockPos, b: BlockPos) = arrayOf(
		IntRange.fromUnknownOrder(a.func_177958_n(), b.func_177958_n()),
		IntRange.fromUnknownOrder(a.func_177956_o(), b.func_177956_o()),
		IntRange.fromUnknownOrder(a.func_177952_p(), b.func_177952_p())
	)

	fun fill(pos1: BlockPos, pos2: BlockPos, state: BlockState) {
		val (x, y, z) = ranges(pos1, pos2)

		// Each block of the inclusive relative box is transformed on its own in setState, so the
		// whole box is rotated and mirrored.
		for (i in x) {
			for (j in y) {
				for (k in z) {
					setState(BlockPos(i, j, k), state)
				}
			}
		}
	}

	fun replaceFill(pos1: BlockPos, pos2: BlockPos, old: Block, state: BlockState) {
		val (x, y, z) = ranges(pos1, pos2)

		for (i in x) {
			for (j in y) {
				for (k in z) {
					val pos = BlockPos(i, j, k)

					// getState transforms pos the same way setState does, so the test and the
					// write hit the same block.
					if (getState(pos).func_177230_c() == old) {
						setState(pos, state)
					}
				}
			}
		}
	}

	private fun transform(direction: Direction): Direction {
		val rotated = rotation.func_185831_a(direction)
		val axis = rotated.func_176740_k()
		// Rotation comes first, then mirroring: a result on the X axis is flipped when reflectX is
		// -1, one on Z when reflectZ is -1, and Y-axis directions never flip.
		return if ((axis == Direction.Axis.X && reflectX == -1) || (axis == Direction.Axis.Z && reflectZ == -1)) rotated.func_176734_d() else rotated
	}

	private fun transform(pos: BlockPos): BlockPos {
		// With no rotation and no mirroring the position is returned unchanged.
		if (rotation == Rotation.NONE && reflectX == 1 && reflectZ == 1) {
			return pos
		}

		val (i, j, k) = pos.func_190942_a(rotation)
		// y is never mirrored; only x and z of the rotated position are multiplied by their flags.
		return BlockPos(i * reflectX, j, k * reflectZ)
	}

	fun setState(pos: BlockPos, state: BlockState) {
		world.func_180501_a(center.func_177971_a(transform(pos)), state, 2) // Flag 2: send to clients without a block update
	}

	fun getState(pos: BlockPos) =
		world.func_180495_p(center.func_177971_a(transform(pos)))

	fun getTileAt(pos: BlockPos): TileEntity? =
		world.func_175625_s(center.func_177971_a(transform(pos)))
}
