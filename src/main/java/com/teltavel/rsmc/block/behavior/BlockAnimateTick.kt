/*
 * Defines the per-tick display hook for blocks and shares ready instances: a no-op, and three
 * MagicParticles emitters that differ only in which particle types they spawn.
 */
package com.teltavel.rsmc.block.behavior

import java.util.Random

import net.minecraft.block.BlockState
import net.minecraft.particles.ParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * Client-side display ticks of a block, such as its particles.
 */
interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random)
}

/**
 * Has an empty body, so blocks given this spawn nothing on display ticks.
 */
val NO_ANIMATE_TICK: BlockAnimateTick = object : BlockAnimateTick {
    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) {
    }
}

val MAGIC_LOGS: BlockAnimateTick = MagicParticles(ParticleTypes.field_197614_g, ParticleTypes.field_197622_o)
val MAGIC_LEAVES: BlockAnimateTick = MagicParticles(ParticleTypes.field_197614_g)
val MAGIC_PLANKS: BlockAnimateTick = MagicParticles(ParticleTypes.field_197622_o)
