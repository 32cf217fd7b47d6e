/*
 * Cancelable event for a hammer strike at a block position; listeners may change hits, while
 * hammer, world and pos are read-only.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class HammerStrikeEvent(entity: LivingEntity, val hammer: ItemStack, var hits: Int, val world: World, val pos: BlockPos) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
