/*
 * Gives jewelry a chance to reroll a missed attack of one combat type, with the chance scaled by
 * charm power and each reroll paid for in charges.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmHitAccuracy(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack,
    private val combatType: CombatType
): CharmBase
{
    override fun onHitChanceAttacker(charm: Charm, source: ItemStack, event: HitChanceEvent) {
        val player = event.attacker
        // Skips the case where the attacker is the event's own entity.
        if (player == event.entityLiving)
            return
        // A missed hit of this combat type may be rerolled with a lower hit test
        if (event.type == combatType
            && (event.hitTest > event.hitChance)
            && player.func_70681_au().nextDouble() < charm.getPower(source) * 0.2)
        {
            // The new test lies in [0, 0.75); with power 2, a miss gets this reroll 40 percent of
            // the time.
            event.hitTest = player.func_70681_au().nextDouble() * 0.75
            // Five charges are spent only when a reroll happens.
            ItemJewelry.useCharges(source, 5, player)
        }
    }
}
