package com.teltavel.rsmc.item

import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/**
 * Scales the break speed of the entity holding the stack; a negative modifier cancels breaking.
 */
interface EfficiencyProvider {
    fun getEfficiencyModifier(entity: LivingEntity, stack: ItemStack, state: BlockState): Float
}
