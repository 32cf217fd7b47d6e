/*
 * A charm that, when its wearer hits another entity with the matching combat type, may raise the
 * damage and spend charges from the jewelry item.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import kotlin.math.max

class CharmPower(override val name: String, override val preferredGem: GemItemKit, override val preferredItem: Item, override val itemIcon: ItemStack, private val combatType: CombatType) : CharmBase {

    override fun onCombatDamageAttacker(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val attacker = event.attacker
        if(attacker === event.entityLiving)
            return


        // The chance is 0.2 per power level, so power 3 triggers on 60% of hits and power 5 or
        // more always triggers.
        if (event.type == combatType && attacker.func_70681_au().nextDouble() < 0.2 * charm.getPower(source)) {
            // Power 2 turns 10 damage into 12, and the result never drops below 1.
            event.amount = max(event.amount * (1 + charm.getPower(source) * 0.1), 1.0).toFloat()
            ItemJewelry.useCharges(source, 5, attacker)
        }
    }
}
