/*
 * Cancelable fletching event; listeners may change the results array, the knife stack, the
 * experience and the cooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class FletchItemEvent(entity: LivingEntity, var results: Array<ItemStack>, var knife: ItemStack, var exp: Double, var cooldown: Long) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
