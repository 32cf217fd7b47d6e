/*
 * Restores stamina held in the player's RSMCData. onConsumed refuses once staminaPoints has
 * reached RSMCData.MAX_STAMINA. Otherwise it adds the amount from getRestoreAmount, the same value
 * that getDescription prints.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getRsmc
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class PotionEffectRestoreStamina(name: String) : PotionEffect(name) {
    override fun onConsumed(
        world: World,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        val rsmc = player.getRsmc()
        if (rsmc.staminaPoints >= RSMCData.MAX_STAMINA) {
            if (world.isRemote) {
                player.sendMessage(FULL_STAMINA)
            }
            return false
        }

        rsmc.staminaPoints += getRestoreAmount(staticPotency, dynamicPotency)
        return true
    }

    override fun getDescription(
        staticPotency: Int, dynamicPotency: Double,entity: LivingEntity): String {
        return String.format("Restores %.1f points of stamina", getRestoreAmount(staticPotency, dynamicPotency))
    }

    private fun getRestoreAmount(s: Int, d: Double): Double {
        // Unlike the other restore effects there is no floor. For example, s 0 and d 0 give 4.0,
        // and s 1 with d 0.5 gives 0.5 * 30 * 2 + 4 = 34.0.
        return d * 30.0 *  (s + 1) + 4
    }
}

private val FULL_STAMINA = StringTextComponent("You already have full stamina!")
