package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * Base class for the mod's events about a living entity.
 *
 */
open class RSMCEntityEvent(entity: LivingEntity) : LivingEvent(entity) {
}
