/*
 * Tells whether the block under pos has material Material.field_151578_c or is
 * Blocks.field_196658_i.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

fun World.canPlantTree(pos: BlockPos): Boolean {
    val oneBelow = func_180495_p(pos.func_177977_b())

    return oneBelow.func_185904_a() == Material.field_151578_c || oneBelow.func_177230_c() === Blocks.field_196658_i
}
