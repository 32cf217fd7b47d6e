/*
 * Describes restoring Summoning points, taking the skill's name from Skills.SUMMONING. As with the
 * other skill-point potion, drinking it only sends "Nothing interesting happens." on the server
 * and returns false.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class PotionEffectRestoreSummoning(name: String) : PotionEffect(name) {
    override fun onConsumed(
        world: World,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {

        if (!world.isRemote) {
            player.sendMessage(NO_USE)
        }
        return false
    }

    override fun getDescription(staticPotency: Int, dynamicPotency: Double, entity: LivingEntity): String {
        return String.format(
            "Restores %.1f " + (Skills.SUMMONING.displayName.formattedText) + " points",
            getRestoreAmount(staticPotency, dynamicPotency)
        )
    }

    private fun getRestoreAmount(s: Int, d: Double): Float {
        // With level 0 the dynamic potency drops out, so the amount is 10 times the static
        // potency: s 3 gives 30.0 for any d.
        val level = 0
        val multiplier = d * level + s
        return Math.floor(10 * multiplier).toFloat()
    }
}

private val NO_USE = StringTextComponent("Nothing interesting happens.")
