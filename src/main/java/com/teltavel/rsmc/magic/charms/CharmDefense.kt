/*
 * Gives a charm that, when its wearer is about to be hit by another attacker's attack of one
 * combat type, may force a fresh coin-flip hit roll and spend jewelry charges.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatType

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmDefense(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack,
    private val combatType: CombatType
) : CharmBase {

    override fun onHitChanceDefender(charm: Charm, source: ItemStack, event: HitChanceEvent) {
        val player = event.entityLiving

        if (event.attacker == player) return
        if (event.type != combatType) return
        // Only attacks that would land count, where the roll is below the chance.
        if (event.hitTest >= event.hitChance) return
        // Triggers with probability 0.2 times power, so power 2 gives 40%.
        if (player.func_70681_au().nextDouble() >= 0.2 * charm.getPower(source)) return

        // The hit test is redrawn at a 0.5 chance, so the attack can still land.
        event.hitChance = 0.5
        event.hitTest = player.func_70681_au().nextDouble()

        ItemJewelry.useCharges(source, 5, player)
    }
}
