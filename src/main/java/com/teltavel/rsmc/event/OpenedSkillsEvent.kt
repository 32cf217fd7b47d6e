package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity

/**
 * An event fired when an entity opens the skills menu.
 *
 */
class OpenedSkillsEvent (entity: LivingEntity) : RSMCEntityEvent(entity) {

}
