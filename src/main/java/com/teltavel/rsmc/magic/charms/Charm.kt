package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerEvent
import kotlin.math.abs
import kotlin.math.pow

class Charm(val gem: GemItemKit, val charmBase: CharmBase) {
    // Full power on the preferred item, a quarter elsewhere; falls off with the gem level gap.
    fun getPower(stack: ItemStack): Double {
        val typePower = if(stack.func_77973_b() == charmBase.preferredItem) 1.0 else 0.25
        val powerDiff = abs(gem.level - charmBase.preferredGem.level)
        // A gem level gap of 7 gives a divisor of 49/70 + 1 = 1.7, so power is about 0.59; the
        // divisor is never below 1.
        return typePower / (powerDiff.toDouble().pow(2.0) / 70 + 1)
    }

    fun <T: PlayerEvent> onEvent(source: ItemStack, event: T) = charmBase.onEvent(this, source, event)
}
