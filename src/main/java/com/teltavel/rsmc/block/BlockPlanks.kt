/*
 * Defines a BlockConstruction subclass whose func_180655_c passes its arguments unchanged to the
 * injected BlockAnimateTick. It also carries burnRequirements as a public read-only value.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

class BlockPlanks(properties: Block.Properties, private val particles: BlockAnimateTick, val burnRequirements: SkillRequirements) : BlockConstruction(
    properties
) {

    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
        return particles.animateTick(stateIn, worldIn, pos, rand)
    }
}
