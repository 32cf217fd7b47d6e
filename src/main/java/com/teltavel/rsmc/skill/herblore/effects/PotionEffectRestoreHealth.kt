/*
 * Heals the drinker by an amount derived from the potency. onConsumed refuses at or above maximum
 * health and returns false; otherwise it calls heal with the same amount that getDescription
 * prints.
 */
package com.teltavel.rsmc.skill.herblore.effects

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class PotionEffectRestoreHealth(name: String) : PotionEffect(name) {
    override fun onConsumed(
        world: World,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        if (player.health >= player.maxHealth) {
            if (world.isRemote) {
                player.sendMessage(HEALTH_FULL)
            }
            return false
        }

        val amount = getRestoreAmount(staticPotency, dynamicPotency)
        player.heal(amount)
        return true
    }

    override fun getDescription(staticPotency: Int, dynamicPotency: Double, entity: LivingEntity): String {
        return String.format("Restores %.1f points of health", getRestoreAmount(staticPotency, dynamicPotency))
    }

    private fun getRestoreAmount(s: Int, d: Double): Float {
        val level = 10.0
        val multiplier = d * level + s
        // Example: s 1 and d 0.05 give a multiplier of 1.5, so 10 * 1.5 is 15.0. The floor drops
        // any fraction, so d 0.01 adds only 1 point.
        return Math.floor(10 * multiplier).toFloat()
    }
}

private val HEALTH_FULL = StringTextComponent("Your health is already full!")
