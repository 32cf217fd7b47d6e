/*
 * Mirrors the smelting events for smithing: Hits holds a reassignable required hit count, while
 * Item holds a fixed output array and is the only one that overrides isCancelable to true.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

open class SmithEvent(entity: LivingEntity) : RSMCEntityEvent(entity) {
    class Hits(entity: LivingEntity, requiredHits: Int) : SmithEvent(entity) {
        var requiredHits = requiredHits
    }

    class Item(entity: LivingEntity, output: Array<ItemStack>): SmithEvent(entity) {
        val output = output

        override fun isCancelable(): Boolean = true
    }
}
