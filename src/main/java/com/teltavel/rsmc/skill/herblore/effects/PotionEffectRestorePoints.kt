/*
 * Describes restoring points of the skill given at construction, naming it through the skill's
 * display name. Drinking it changes nothing: onConsumed only sends "Nothing interesting happens."
 * on the server and returns false, so the amount appears only in the text.
 */
package com.teltavel.rsmc.skill.herblore.effects

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World

class PotionEffectRestorePoints(
    name: String,
    private val skillBase: SkillBase
) : PotionEffect(name) {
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
            "Restores %.1f " + (skillBase.displayName.formattedText) + " points",
            getRestoreAmount(staticPotency, dynamicPotency)
        )
    }

    private fun getRestoreAmount(s: Int, d: Double): Float {
        val level = 10.0
        // Example: s 2 and d 0.5 give 5.0 + 2 = 7.0, and floor(70.0) is 70, shown as "70.0".
        val multiplier = d * level + s
        return Math.floor(10 * multiplier).toFloat()
    }
}

private val NO_USE = StringTextComponent("Nothing interesting happens.")
