package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/**
 * The ground a plant needs around it. layout is the patch drawn row by row, width by height, for
 * the farming guide.
 */
interface FarmingPatch {
    val width: Int
    val height: Int
    val layout: Array<ItemStack>

    fun check(world: IWorld, pos: BlockPos): Boolean
}
