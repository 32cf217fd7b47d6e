/*
 * Cancelable event for catching a fish in a biome; listeners may swap the caught ItemStack or
 * change the experience given.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.biome.Biome

class CatchFishEvent(entity: LivingEntity, val biome: Biome, var fish : ItemStack, var exp: Double) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
