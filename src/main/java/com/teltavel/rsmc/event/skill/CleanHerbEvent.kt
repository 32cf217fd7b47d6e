package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/**
 * An event fired when an herb is being cleaned.
 * Can change the cooldown for cleaning herbs
 *
 * @param grimyHerb herb being cleaned
 * @param cleanHerb herb resulting from the cleaning
 */
class CleanHerbEvent(entity: LivingEntity, var grimyHerb: ItemStack, var cleanHerb: ItemStack, var cooldown: Long) : RSMCEntityEvent(entity) {
    /**
     * Both herb stacks are mutable too, so listeners can change input and output, or cancel.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
