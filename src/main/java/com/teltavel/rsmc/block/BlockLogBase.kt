/*
 * Shared base for log blocks that keep an axis property like a pillar. Placement sets the axis
 * from the Direction that the use context gives. Rotating by a quarter turn swaps X and Z. Random
 * display ticks are passed to particles.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.item.BlockItemUseContext
import net.minecraft.state.StateContainer
import net.minecraft.util.Direction
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

abstract class BlockLogBase(
    properties: Properties, requirements: SkillRequirements,
    private val particles: BlockAnimateTick,
) : BlockAutoInject(properties, requirements) {
    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
        particles.animateTick(stateIn, worldIn, pos, rand)
    }

    /**
     * Only quarter turns change the state; a half turn, no rotation or a Y axis returns the state
     * as given.
     */
    override fun func_185499_a(state: BlockState, rot: Rotation): BlockState? {
        when (rot) {
            Rotation.COUNTERCLOCKWISE_90, Rotation.CLOCKWISE_90 -> {
                when (state.func_177229_b(RotatedPillarBlock.field_176298_M)) {
                    Direction.Axis.X -> return state.func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.Z)
                    Direction.Axis.Z -> return state.func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.X)
                }
            }
        }

        return state
    }

    /**
     * Registers the axis property; without it, the func_206870_a calls in rotation and placement
     * would have no property to set.
     */
    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        builder.func_206894_a(RotatedPillarBlock.field_176298_M)
    }

    override fun func_196258_a(context: BlockItemUseContext): BlockState? {
        val state = this.func_176223_P()
        val direction = context.func_196000_l()

        return state.func_206870_a(RotatedPillarBlock.field_176298_M, direction.func_176740_k())
    }
}
