/*
 * Rescues a player from a heavy hit by someone else: if the damage would leave health above zero
 * but at or below a power-scaled share of max health, the damage is cancelled, the player is
 * teleported to their bed or world spawn, and the charm's charges are used.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent

class CharmLife(override val name:String, override val preferredGem: GemItemKit, override val preferredItem: Item, override val itemIcon: ItemStack) : CharmBase {


    override fun onCombatDamageDefender(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val player = event.entityLiving
        if (player !is PlayerEntity) return
        // self-inflicted damage never triggers the charm
        if (event.attacker == player) return
        // Share of max health left after the hit; health 10, amount 7, max 20 gives 0.15, which
        // triggers at power 1, whose limit is 0.2.
        val percent = (player.health-event.amount)/ player.maxHealth
        if (!(percent<=0 || percent > (0.2*charm.getPower(source)))) {
            // The world spawn point is used when the player has no bed location in their
            // dimension.
            val spawn = player.getBedLocation(player.dimension) ?: player.world.spawnPoint
            player.setPositionAndUpdate(spawn.x.toDouble(), spawn.y.toDouble(), spawn.z.toDouble())
            player.sendMessage(StringTextComponent("Your Life charm melts away as it saves you..."))
            event.isCanceled = true
            // Asks for as many charges as the stack's max damage, which is its whole durability
            // range.
            ItemJewelry.useCharges(source, source.maxDamage, player)
        }
    }

}
