/*
 * Cancelable event for an entity searching a nest stack; handlers can reassign both the nest stack
 * and the cooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class SearchNestEvent(entity: LivingEntity, nest: ItemStack, cooldown: Long) : RSMCEntityEvent(entity) {
    var nest = nest
    var cooldown = cooldown

    override fun isCancelable(): Boolean = true
}
