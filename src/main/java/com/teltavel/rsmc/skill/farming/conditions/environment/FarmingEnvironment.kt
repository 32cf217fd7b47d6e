package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/**
 *
 * Represents the environment that is required for a crop to function properly
 *
 */
interface FarmingEnvironment {

    val description: String

    /**
     * Returns true when the crop's environment needs are met at pos in world.
     */
    fun check(
            world: IWorld,
            pos: BlockPos
    ): Boolean
}
