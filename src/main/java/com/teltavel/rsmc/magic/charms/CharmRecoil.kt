/*
 * Charm that, when its wearer takes combat damage, sends part of that damage back to the attacker
 * and spends jewelry charges for it.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IndirectEntityDamageSource

class CharmRecoil(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack
) : CharmBase {


    override fun onCombatDamageDefender(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val player = event.entityLiving
        val attacker = event.attacker
        // Self-inflicted hits are skipped, so the wearer never reflects damage onto themselves.
        if (event.attacker == event.entityLiving) {
            return
        }

        // Reflects a tenth of the damage, scaled by charm power, never less than 1
        val strength = (event.amount.toDouble() * 0.1 * charm.getPower(source)).coerceAtLeast(1.0).toFloat()

        // The wearer is both source entities of the "recoil" damage; e.g. 30 damage at power 2
        // reflects 6.0, while 4 at power 1 gives 0.4, raised to 1.
        attacker.func_70097_a(IndirectEntityDamageSource("recoil", player, player), strength)
        // Charges spent equal the reflected strength truncated, so 6.0 costs 6 and 1.5 costs 1.
        ItemJewelry.useCharges(source, strength.toInt(), player)
    }
}
