/*
 * A sapling block that grows into the tree given as a BlockGenerator and passes particle work to a
 * BlockAnimateTick. Random ticks and the IGrowable path both end in func_176474_b. That method
 * advances the SaplingBlock.field_176479_b stage, or, once the stage is past 0, asks Forge and
 * then calls tree.generate. Placement checks ask the block below through canSustainPlant, with a
 * fixed list of ground blocks as the fallback.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.util.InventoryUtils
import com.teltavel.rsmc.world.BlockGenerator

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.IGrowable
import net.minecraft.block.SaplingBlock
import net.minecraft.block.material.Material
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.state.StateContainer
import net.minecraft.stats.Stats
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader
import net.minecraft.world.IWorld
import net.minecraft.world.IWorldReader
import net.minecraft.world.World
import net.minecraftforge.common.IPlantable
import net.minecraftforge.event.ForgeEventFactory

/**
 * tree is used only once the stage is nonzero; particles gets every func_180655_c call unchanged.
 */
class BlockSapling(
    private val tree: BlockGenerator,
    props: Properties,
    private val particles: BlockAnimateTick
) : Block(props), IGrowable, IPlantable {

    init {
        // The default state starts at stage 0, which needs func_206840_a to have added
        // field_176479_b to the state container.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(SaplingBlock.field_176479_b, 0))
    }

    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
        particles.animateTick(stateIn, worldIn, pos, rand)
    }

    override fun func_180657_a(worldIn: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
        player.func_71020_j(0.005f)
        // The stat and the 0.005f call run whatever field_72995_K holds; the item is added only
        // when it is false.
        if(worldIn.field_72995_K) return
        // The sapling goes straight into the player's inventory instead of dropping
        InventoryUtils.addPlayerItem(player, ItemStack(this), true)
    }

    override fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
        return SHAPE
    }

    /**
     * Growth needs the area within 1 block loaded, a func_201696_r value of at least 9 at the
     * block above, and a 1 in 7 roll.
     */
    override fun func_196267_b(state: BlockState, world: World, pos: BlockPos, random: Random) {
        if (world.isAreaLoaded(pos, 1)) {
            if (world.func_201696_r(pos.func_177984_a()) >= 9) {
                if(random.nextInt(7) == 0) this.func_176474_b(world, random, pos, state)
            }
        }
    }

    override fun func_176473_a(worldIn: IBlockReader?, pos: BlockPos?, state: BlockState?, isClient: Boolean): Boolean {
        return true
    }

    /**
     * Ignores rand and draws from world.field_73012_v, so each request succeeds with probability
     * 0.45.
     */
    override fun func_180670_a(world: World, rand: Random, pos: BlockPos, state: BlockState): Boolean {
        return world.field_73012_v.nextDouble() < 0.45
    }

    override fun func_176474_b(world: World, rand: Random, pos: BlockPos, state: BlockState) {
        // A stage of 0 is cycled with func_177231_a and written with flag 4, and any other stage
        // goes to tree generation, so a new sapling needs at least two successful calls.
        val stage = state.func_177229_b(SaplingBlock.field_176479_b)
        if (stage != 0) {
            // A false result from the Forge event stops generation and leaves the sapling as it
            // is.
            if (!ForgeEventFactory.saplingGrowTree(world, rand, pos)) return
            this.tree.generate(world, rand, pos)
        } else world.func_180501_a(pos, state.func_177231_a(SaplingBlock.field_176479_b), 4)
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        builder.func_206894_a(SaplingBlock.field_176479_b)
    }

    /**
     * Accepts any state with Material.field_151578_c, or any of the five listed blocks.
     */
    private fun isValidGround(state: BlockState): Boolean {
        if (state.func_185904_a() === Material.field_151578_c) return true
        val block = state.func_177230_c()
        return block === Blocks.field_196658_i || block === Blocks.field_150346_d || block === Blocks.field_196660_k || block === Blocks.field_196661_l || block === Blocks.field_150458_ak
    }

    override fun func_196271_a(stateIn: BlockState, facing: Direction, facingState: BlockState, world: IWorld, currentPos: BlockPos, facingPos: BlockPos): BlockState {
        // When func_196955_c rejects the current position, the sapling becomes the default state
        // of Blocks.field_150350_a.
        return if (!stateIn.func_196955_c(world, currentPos)) Blocks.field_150350_a.func_176223_P() else super.func_196271_a(stateIn, facing, facingState, world, currentPos, facingPos)
    }

    override fun func_196260_a(state: BlockState, world: IWorldReader, pos: BlockPos): Boolean {
        val posBelow = pos.func_177977_b()
        // Only a state of this block asks the block below through canSustainPlant; any other state
        // uses isValidGround instead.
        if (state.func_177230_c() === this) {
            return world.func_180495_p(posBelow).canSustainPlant(world, posBelow, Direction.UP, this)
        }
        val stateBelow = world.func_180495_p(posBelow)
        return this.isValidGround(stateBelow)
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT
    }

    override fun func_200123_i(state: BlockState, reader: IBlockReader, pos: BlockPos): Boolean {
        return true
    }

    override fun getPlant(world: IBlockReader, pos: BlockPos): BlockState {
        val state = world.func_180495_p(pos)
        // If the position holds another block, callers still get this block's default state.
        return if (state.func_177230_c() !== this) this.func_176223_P() else state
    }
}

/**
 * Box from 2 to 14 in x and z and from 0 to 12 in y, returned for every state.
 */
private val SHAPE = Block.func_208617_a(2.0, 0.0, 2.0, 14.0, 12.0, 14.0)
