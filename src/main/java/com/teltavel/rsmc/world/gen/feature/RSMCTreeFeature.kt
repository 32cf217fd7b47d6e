/*
 * Shared base for tree features. The placement hook draws one height, then checks that the block
 * below pos can sustain the inherited sapling at that height. It then runs setDirtAt there and
 * passes that same height to the subclass's four-argument generate. Subclasses build their trees
 * through trunk and leaf, using the states prepared in the constructor.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.canSustainPlant
import com.teltavel.rsmc.world.setIfAir
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MutableBoundingBox
import net.minecraft.world.IWorld
import net.minecraft.world.gen.IWorldGenerationReader
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig

abstract class RSMCTreeFeature : AbstractTreeFeature<NoFeatureConfig>, BlockGenerator {

    private val trunk: BlockState
    private val leaf: BlockState

    /**
     * Both states are built once here and shared by every trunk and leaf call. The trunk gets the
     * Y axis, and the leaves get that LeavesBlock property set to 1.
     */
    constructor(notify: Boolean, trunk: Block, leaf: Block) : super({ NoFeatureConfig.func_214639_a(it) }, notify) {
        this.trunk = trunk.func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.Y)
        this.leaf = leaf.func_176223_P().func_206870_a(LeavesBlock.field_208494_a, 1)
    }

    constructor(notify: Boolean, wood: WoodItemKit<*>) : this(notify, wood.log_gen, wood.leaves)

    abstract fun getHeight(rand: Random): Int
    abstract fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int)

    /**
     * Unlike leaf, this does not go through setIfAir.
     */
    fun IWorld.trunk(pos: BlockPos) {
        func_217377_a(pos, false)
        func_180501_a(pos, trunk, 2)
    }

    fun IWorld.leaf(pos: BlockPos) {
        setIfAir(pos, leaf)
    }

    /**
     * JvmName is required here. The extension trunk(pos) on IWorld and this member trunk(world,
     * pos) compile to the same JVM signature, so without distinct names the class would not
     * compile.
     */
    @JvmName("trunkIn") fun trunk(world: IWorld, pos: BlockPos) = world.trunk(pos)
    @JvmName("leafIn") fun leaf(world: IWorld, pos: BlockPos) = world.leaf(pos)

    final override fun func_208519_a(blocks: Set<BlockPos>, reader: IWorldGenerationReader, rand: Random, pos: BlockPos, box: MutableBoundingBox): Boolean {
        // The height is drawn once, so the sustain check and the built tree agree on it.
        val height = getHeight(rand)
        val world = reader as IWorld

        if (!world.canSustainPlant(pos.down(), sapling, height)) return false

        setDirtAt(world, pos.down(), pos)
        generate(world, rand, pos, height)

        return true
    }

    /**
     * This overload skips the sustain check and setDirtAt, and draws its own height.
     */
    final override fun generate(world: IWorld, rand: Random, pos: BlockPos) = generate(world, rand, pos, getHeight(rand))
}
