/*
 * Crucible events share an entity base and come in two kinds: Ticks, with a required tick count
 * that listeners may change, and Brew, with a replaceable output and a cancel override.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

open class CrucibleEvent(entity: LivingEntity) : RSMCEntityEvent(entity) {

    class Ticks(
        rsmcPlayer: LivingEntity,
        var requiredTicks: Int,
    ) : CrucibleEvent(rsmcPlayer)

    class Brew(
        rsmcPlayer: LivingEntity,
        var output: ItemStack,
    ) : CrucibleEvent(rsmcPlayer) {

        override fun isCancelable(): Boolean {
            return true
        }
    }
}
