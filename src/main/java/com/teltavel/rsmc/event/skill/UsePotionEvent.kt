/*
 * Cancelable event for using a potion, carrying the stack, an integer static potency, a double
 * dynamic potency, the PotionEffect and a cooldown, each of which handlers can reassign.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.skill.herblore.effects.PotionEffect

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class UsePotionEvent(entity: LivingEntity, potion: ItemStack, staticPotency: Int, dynamicPotency: Double, effect: PotionEffect, cooldown: Long) : RSMCEntityEvent(entity) {
    var potion = potion
    var staticPotency = staticPotency
    var dynamicPotency = dynamicPotency
    var effect = effect
    var cooldown = cooldown

    override fun isCancelable(): Boolean = true
}
