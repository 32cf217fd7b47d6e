package com.teltavel.rsmc.world

import java.util.Random
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/**
 * Places a grown plant (a tree, bush or crop) at pos, as saplings and farming plots do.
 */
interface BlockGenerator {
    fun generate(world: IWorld, rand: Random, pos: BlockPos)
}
