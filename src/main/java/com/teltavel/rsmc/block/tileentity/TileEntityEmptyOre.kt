/*
 * Stands in temporarily for a block, holding a tick count and the block state to restore. It
 * counts down on the server, then puts that state back (or air) and removes itself. Both fields
 * are saved to NBT, so the countdown survives reloads.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.block.Blocks
import net.minecraft.block.BlockState
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity

class TileEntityEmptyOre() : TileEntity(TileEntityLibrary.tile_entity_empty_ore), ITickableTileEntity {
	companion object {

	}

	/**
	 * Used when placing the block. The no-argument constructor serves loading, where read fills
	 * the fields.
	 */
	constructor(countDown: Int, previousState: BlockState) : this() {
		this.countDown = countDown
		this.previousState = previousState
	}

	private var countDown: Int = 0
	private var previousState: BlockState? = null

	override fun read(nbt: CompoundNBT) {
		super.read(nbt)
		this.countDown = nbt.getInt("countdown")
		val state = nbt.getCompound("previousState")
		previousState = NBTUtil.readBlockState(state)
	}

	override fun write(nbt: CompoundNBT): CompoundNBT {
		nbt.putInt("countdown", countDown)
		// Stores an empty compound when there is no state to restore.
		val s = previousState?.let {
			NBTUtil.writeBlockState(it)
		} ?: CompoundNBT()
		nbt.put("previousState", s)
		return super.write(nbt)
	}


	override fun tick() {
		val w = world ?: return
		if (w.isRemote) return
		// A countDown of 3 restores on the third server tick, and zero or less restores on the
		// first.
		countDown--
		if (countDown > 0) return
		// If previous state is nonnull, set block to that, otherwise just set it to air
		w.setBlockState(this.pos, previousState ?: Blocks.AIR.defaultState, 2)
		// Removed explicitly after the restore, so this countdown cannot run again.
		w.removeTileEntity(this.pos)

	}
}
