/*
 * Open, cancelable crafting event that lets listeners replace the output array or change the
 * experience and cooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

open class CraftItemEvent(
    rsmcPlayer: LivingEntity,
    var output: Array<ItemStack>,
    var exp: Double,
    var cooldown: Long,
) : RSMCEntityEvent(rsmcPlayer) {

    override fun isCancelable(): Boolean {
        return true
    }
}
