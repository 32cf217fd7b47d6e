/*
 * Keeps per-dimension NBT state for an IWorld and adds small block helpers. Construction entries
 * sit in one sub-compound keyed by each position's coordKey, and rune altars are lists of x/y/z
 * compounds grouped by altar name. Each writer fetches dimensionData, stores it back when empty,
 * then edits the nested compounds in place.
 */
package com.teltavel.rsmc.world

import net.minecraft.block.BlockState
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.common.IPlantable

/**
 * Builds a text key for each position, e.g. (1, 64, -3) gives "1:64:-3".
 */
val BlockPos.coordKey: String get() = "$x:$y:$z"

var IWorld.dimensionData: CompoundNBT
    get() = worldInfo.getDimensionData(dimension.type)
    set(value) {
        worldInfo.setDimensionData(dimension.type, value)
    }

private val CONSTRUCTION_BLOCKS = "constructionBlocks"

fun IWorld.removeConstructionData(pos: BlockPos) {
    val data = dimensionData
    if (data.isEmpty) return
    val blocks = data.getCompound(CONSTRUCTION_BLOCKS)
    blocks.remove(pos.coordKey)
}

fun IWorld.setConstructionData(pos: BlockPos, nbt: CompoundNBT) {
    val data = dimensionData
    if (data.isEmpty) dimensionData = data
    if (!data.contains(CONSTRUCTION_BLOCKS)) data.put(CONSTRUCTION_BLOCKS, CompoundNBT())
    val blocks = data.getCompound(CONSTRUCTION_BLOCKS)
    blocks.put(pos.coordKey, nbt)
}

fun IWorld.getOrCreateConstructionData(pos: BlockPos): CompoundNBT {
    val data = dimensionData
    if (data.isEmpty) dimensionData = data
    val blocks = data.getCompound(CONSTRUCTION_BLOCKS)
    // An empty result may be a compound not yet attached to data, so it is put back before entries
    // are added.
    if (blocks.isEmpty) data.put(CONSTRUCTION_BLOCKS, blocks)
    val key = pos.coordKey
    // Creates an empty entry on first access so that callers can write into the returned compound.
    if (!blocks.contains(key)) blocks.put(key, CompoundNBT())
    return blocks.getCompound(key)
}

fun IWorld.getConstructionData(pos: BlockPos): CompoundNBT? {
    val data = dimensionData
    if (data.isEmpty) return null
    val blocks = data.getCompound(CONSTRUCTION_BLOCKS)
    if (blocks.isEmpty) return null
    val key = pos.coordKey
    return if (blocks.contains(key)) blocks.getCompound(key) else null
}

fun IWorld.addRuneAltar(altarName: String, pos: BlockPos) {
    val data = dimensionData
    if (data.isEmpty) dimensionData = data
    data.getCompoundOrPut("runeAltars").getListOrPut(altarName, 10).add(pos.toNBT())
}

inline operator fun BlockPos.component1() = x
inline operator fun BlockPos.component2() = y
inline operator fun BlockPos.component3() = z

private fun BlockPos.toNBT() = CompoundNBT().apply {
    putInt("x", x)
    putInt("y", y)
    putInt("z", z)
}

/**
 * also returns the receiver, so getCompound reads the child that was just ensured.
 */
private fun CompoundNBT.getCompoundOrPut(name: String) = also {
    if (!contains(name)) put(name, CompoundNBT())
}.getCompound(name)

private fun CompoundNBT.getListOrPut(name: String, type: Int) = also {
    if (!contains(name)) put(name, ListNBT())
}.getList(name, type)

inline fun IWorld.setIfAir(pos: BlockPos, state: BlockState, flags: Int = 2) {
    if (isAirBlock(pos)) setBlockState(pos, state, flags)
}

fun IWorld.canSustainPlant(pos: BlockPos, plant: IPlantable, height: Int): Boolean {
    // Rejects y below 1 and plants whose top would reach the height limit, e.g. y=250 with
    // height=5 and maxHeight=256 fails because 250+5+1 is 256.
    if (pos.y < 1 || pos.y + height + 1 >= this.maxHeight) return false
    return getBlockState(pos).canSustainPlant(this, pos, Direction.UP, plant)
}

/**
 * Gives Java callers a separate static name, since the extension above compiles to the same JVM
 * signature.
 */
@JvmName("canSustainPlantIn")
fun canSustainPlant(world: IWorld, pos: BlockPos, plant: IPlantable, height: Int) = world.canSustainPlant(pos, plant, height)
