/*
 * Holds the sound a spell plays, its volume, and a random pitch range.
 */
package com.teltavel.rsmc.magic.spells

import java.util.Random

import net.minecraft.util.ResourceLocation

class SpellSoundData(
    val sound: ResourceLocation,
    val volume: Float,
    val min: Float,
    private val max: Float
) {
    fun getPitch(rand: Random): Float {
        // With min 0.8, max 1.2 and a draw of 0.5, the pitch is 0.5 × 0.4 + 0.8 = 1.0.
        return rand.nextFloat() * (max - min) + min
    }
}
