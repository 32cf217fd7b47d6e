/*
 * Spawns motionless particles around a block on each display tick. For every particle type given,
 * it draws fresh random offsets and spawns six particles: four on the side faces and one each
 * above and below.
 */
package com.teltavel.rsmc.block.behavior

import java.util.Random

import net.minecraft.block.BlockState
import net.minecraft.particles.IParticleData
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * An empty vararg list spawns nothing.
 */
internal class MagicParticles(private vararg val particles: IParticleData) : BlockAnimateTick {
    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        particles.forEach { particle ->
            val xCenter = pos.func_177958_n().toDouble() + 0.5
            val yCenter = pos.func_177956_o().toDouble() + 0.5
            val zCenter = pos.func_177952_p().toDouble() + 0.5
            // Side particles rise from the block centre up to 6/16 of a block above it.
            val yRange = 6.0f / 16.0f
            // At 0.54 from the centre, the side particles sit just outside the faces at half-width
            // 0.5.
            val edgeOffset = 0.54f
            val yOffset = rand.nextFloat() * (yRange)
            // This offset is shared by all four side spawns, so particles on opposite faces line
            // up.
            val randomOffset = rand.nextFloat() * 0.6f - 0.3f
            val xOffset = rand.nextFloat() * 0.6f - 0.3f
            val zOffset = rand.nextFloat() * 0.6f - 0.3f
            // One particle on each side face, then one above and one below
            world.func_195594_a(particle, xCenter - edgeOffset, yCenter + yOffset, zCenter + randomOffset, 0.0, 0.0, 0.0)
            world.func_195594_a(particle, xCenter + edgeOffset, yCenter + yOffset, zCenter + randomOffset, 0.0, 0.0, 0.0)
            world.func_195594_a(particle, xCenter + randomOffset, yCenter + yOffset, zCenter - edgeOffset, 0.0, 0.0, 0.0)
            world.func_195594_a(particle, xCenter + randomOffset, yCenter + yOffset, zCenter + edgeOffset, 0.0, 0.0, 0.0)
            // The top and bottom particles sit 0.6 from the centre, just past those faces, and
            // share one random horizontal offset.
            world.func_195594_a(particle, xCenter + xOffset, yCenter + 0.6f, zCenter + zOffset, 0.0, 0.0, 0.0)
            world.func_195594_a(particle, xCenter + xOffset, yCenter - 0.6f, zCenter + zOffset, 0.0, 0.0, 0.0)
        }
    }
}
