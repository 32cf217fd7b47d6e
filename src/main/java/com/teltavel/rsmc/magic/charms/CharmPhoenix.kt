/*
 * A defensive charm: when a hit from someone else would leave its wearer alive but low on health,
 * it heals them, cancels the damage event and spends the jewelry's charges.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent

class CharmPhoenix(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack
) : CharmBase {
    override fun onCombatDamageDefender(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val victim = event.entityLiving
        // Self-inflicted damage never triggers the charm.
        if (event.attacker === victim) return

        // Share of max health left after the hit; killing blows and hits above the threshold are ignored
        val percent = (victim.func_110143_aJ() - event.amount) / victim.func_110138_aP()
        // The threshold scales with charm power: at power 2 it is 0.4, so a hit leaving 30% health
        // triggers the charm while one leaving 50% does not.
        if (percent <= 0 || percent > 0.2 * charm.getPower(source))
            return

        val restore = victim.func_110138_aP() * 0.3f
        victim.func_70691_i(restore)
        victim.func_145747_a(StringTextComponent("Your Phoenix charm melts away as it heals you..."))
        event.isCanceled = true
        ItemJewelry.useCharges(source, source.func_77958_k(), victim)
    }
}
