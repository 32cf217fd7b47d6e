package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity

/**
 * An event fired when an orb is charged.
 */
class ChargeOrbEvent(entity: LivingEntity, var chargedOrb: Int, var otherRunes: Int, var cosmicRunes: Int, var cooldown: Long) : RSMCEntityEvent(entity) {
    /**
     * Rune counts, chargedOrb and cooldown are all mutable; listeners may also cancel.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
