/*
 * Environment condition whose check accepts every world and position, so it never restricts
 * planting.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object AnyEnvironment : FarmingEnvironment {

    override val description = "Can be planted in any environment"

    override fun check(world: IWorld, pos: BlockPos) = true
}
