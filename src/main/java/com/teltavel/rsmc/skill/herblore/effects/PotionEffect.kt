/*
 * Base type for herblore potion effects. Subclasses must build a description from an integer
 * static potency and a fractional dynamic potency, and may override onUse (applied at a block) or
 * onConsumed (drunk); both default to returning false, which the subclasses use to mean the effect
 * was refused.
 */
package com.teltavel.rsmc.skill.herblore.effects

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

/**
 * consumable defaults to true; the two plant effects pass false.
 */
abstract class PotionEffect(val name: String, val consumable: Boolean = true) {

    val displayName: TranslationTextComponent
        get() = TranslationTextComponent("potion.$name")

    abstract fun getDescription(
        staticPotency: Int,
        dynamicPotency: Double,
        entity: LivingEntity
    ): String

    open fun onUse(
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        return false
    }

    open fun onConsumed(
        world: World,
        player: PlayerEntity,
        potion: ItemStack,
        staticPotency: Int,
        dynamicPotency: Double
    ): Boolean {
        return false
    }

}
