/*
 * Open, cancelable event for a plant block at a position in a world, tied to an entity.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.block.Block
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * All fields are read-only, so listeners can only read them or cancel the event.
 */
open class GrowPlantEvent(entity: LivingEntity, val world: World, val pos: BlockPos, val plant: Block) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
