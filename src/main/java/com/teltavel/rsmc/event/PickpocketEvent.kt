/*
 * Pickpocket events share the acting entity and the target, and come in two kinds: Pre, which
 * listeners may cancel, and Post.
 */
package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity

/**
 * Abstract, so only Pre or Post can be posted.
 */
abstract class PickpocketEvent(entity: LivingEntity, val target: LivingEntity) : RSMCEntityEvent(entity) {
    class Pre(player: LivingEntity, target: LivingEntity) : PickpocketEvent(player, target) {
        override fun isCancelable(): Boolean {
            return true
        }
    }

    class Post(player: LivingEntity, target: LivingEntity) : PickpocketEvent(player, target) {

    }
}
