/*
 * Callback for items that react when buried, given the world, a position, a living entity and the
 * item entities involved.
 */
package com.teltavel.rsmc.item

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

interface BuriableItem {
    fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, itemEntities: List<ItemEntity>);
}
