/*
 * Describes an entity planting a seed at a fixed IWorld position; only the seed stack can be
 * reassigned, and the event is cancelable.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

class PlantSeedEvent(entity: LivingEntity, val world: IWorld, val pos: BlockPos, seed: ItemStack) : RSMCEntityEvent(entity) {
    var seed = seed

    override fun isCancelable(): Boolean = true
}
