/*
 * Environment condition that accepts a position only when two biome readings clear fixed
 * thresholds.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object TropicalEnvironment : FarmingEnvironment {

    override val description = "Can be planted in tropical environments"

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        val biome = world.func_180494_b(pos)
        // Both bounds are inclusive, so readings of exactly 0.5 and 0.4 pass.
        return biome.func_180626_a(pos) >= 0.5f && biome.func_76727_i() >= 0.4f
    }
}
