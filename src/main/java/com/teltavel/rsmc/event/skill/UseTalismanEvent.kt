/*
 * Cancelable event for using a talisman; the talisman stack is fixed, and only the cooldown can be
 * reassigned.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class UseTalismanEvent(entity: LivingEntity, val talisman: ItemStack, cooldown: Long): RSMCEntityEvent(entity) {
    var cooldown = cooldown

    override fun isCancelable(): Boolean = true
}
