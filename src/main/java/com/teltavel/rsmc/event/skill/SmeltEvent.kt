/*
 * Nests two smelting events in an open base: Ticks holds a reassignable tick count, and Item holds
 * the outputs and success value and is the only one that overrides isCancelable.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

open class SmeltEvent(entity: LivingEntity) : RSMCEntityEvent(entity) {
    class Ticks(entity: LivingEntity, requiredTicks: Int) : SmeltEvent(entity) {
        var requiredTicks = requiredTicks
    }

    class Item(entity: LivingEntity, output: Array<ItemStack>, success: Double): SmeltEvent(entity) {
        /**
         * The array reference is fixed, but its elements can still be replaced.
         */
        val output = output
        var success = success

        override fun isCancelable(): Boolean = true
    }
}
