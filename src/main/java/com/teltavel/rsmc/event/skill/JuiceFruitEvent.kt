/*
 * Carries the entity, fruit stack, result stack, water stack and cooldown of a fruit-juicing
 * action as a cancelable event whose fields can all be reassigned.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class JuiceFruitEvent(entity: LivingEntity, fruit: ItemStack, result: ItemStack, water: ItemStack, cooldown: Long) : RSMCEntityEvent(entity) {
    var fruit = fruit
    var result = result
    var water = water
    var cooldown = cooldown

    override fun isCancelable(): Boolean = true
}
