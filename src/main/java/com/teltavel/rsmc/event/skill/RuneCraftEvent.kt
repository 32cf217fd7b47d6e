/*
 * Reports a rune-crafting action with the rune item, whether a talisman was used, how much essence
 * was crafted and the cooldown; every field can be reassigned, and the event is cancelable.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item

class RuneCraftEvent(entity: LivingEntity, rune: Item, usedTalisman: Boolean, essenceCrafted: Int, cooldown: Long): RSMCEntityEvent(entity) {
    var rune = rune
    var usedTalisman = usedTalisman
    var essenceCrafted = essenceCrafted
    var cooldown = cooldown

    override fun isCancelable(): Boolean = true
}
