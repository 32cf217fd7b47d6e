/*
 * Log block that acts as a lasting resource. A harvest first plants wood.sapling at the spot when
 * the block below allows it, and each harvest yields three wood.log. After the parent's handling,
 * the furthest log reached along a single connected path is removed and the harvested block is put
 * back, so a column shrinks from its far end.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class BlockLogGen(
    properties: Properties, particles: BlockAnimateTick, requirements: SkillRequirements, private val wood: WoodItemKit<*>,
) : BlockLogBase(properties, requirements, particles) {

    override fun harvestFirst(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack>? {
        if (world.canPlantTree(pos)) {
            world.func_175656_a(pos, wood.sapling.func_176223_P())
        }

        return super.harvestFirst(player, world, pos, state)
    }

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(stack(wood.log, 3))
    }

    /**
     * A neighbour qualifies only if it is this same block and has not been visited yet, which
     * keeps the walk from looping.
     */
    private fun checkPosition(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): Boolean {
        val state = world.func_180495_p(pos)
        return state.func_177230_c() === this && !positions.contains(pos)
    }

    private fun check(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): BlockPos? {
        return if (checkPosition(positions, world, pos)) {
            getFurthestPosition(positions, world, pos)
        } else {
            null
        }
    }

    // Follows connected blocks of this log, trying up first, and returns the last one reached
    private fun getFurthestPosition(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): BlockPos {
        // Marks pos as visited before probing neighbours. The first qualifying neighbour ends the
        // search with its own result, so the other directions are not tried: with logs stacked at
        // y 64, 65 and 66, starting at 64 returns 66.
        positions.add(pos)

        val pos2 = pos.func_177984_a()
        check(positions, world, pos2)?.let { return it }

        val pos3 = pos.func_177978_c()
        check(positions, world, pos3)?.let { return it }

        val pos4 = pos.func_177968_d()
        check(positions, world, pos4)?.let { return it }

        val pos5 = pos.func_177976_e()
        check(positions, world, pos5)?.let { return it }

        val pos6 = pos.func_177974_f()
        check(positions, world, pos6)?.let { return it }

        return pos
    }

    override fun func_180657_a(
        worldIn: World,
        player: PlayerEntity,
        pos: BlockPos,
        state: BlockState,
        te: TileEntity?,
        stack: ItemStack,
    ) {
        super.func_180657_a(worldIn, player, pos, state, te, stack)

        val lastPos = getFurthestPosition(HashSet(), worldIn, pos)
        // The identity check holds only when no neighbour qualified, since pos itself is then
        // returned, so a lone log is left as the parent handled it.
        if (lastPos === pos) return

        // The harvested log stays and the furthest connected log is removed instead
        worldIn.func_180501_a(pos, state, 2)
        worldIn.func_175656_a(lastPos, Blocks.field_150350_a.func_176223_P())
    }
}
