/*
 * Cancelable cooking event whose noBurn value and cooldown listeners may change.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity

class CookItemEvent(player: LivingEntity, var noBurn: Int, var cooldown: Long) : RSMCEntityEvent(player) {
    override fun isCancelable(): Boolean {
        return true
    }
}
