/*
 * Cancelable event for stringing a bow; handlers may reassign the result stacks, the unstrung
 * stack, the exp amount and the cooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class StringBowEvent(entity: LivingEntity, results: Array<ItemStack>, unstrung: ItemStack, exp: Double, cooldown: Long) : RSMCEntityEvent(entity) {
    var results = results
    var unstrung = unstrung
    var exp = exp
    var cooldown = cooldown

    override fun isCancelable(): Boolean = true
}
