/*
 * Converts a sound definition into SpellSoundData keyed by a ResourceLocation built from name.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.magic.spells.SpellSoundData
import net.minecraft.util.ResourceLocation

internal data class SoundDataDef (
    val name: String,
    val volume: Float?,
    val minPitch: Float?,
    val maxPitch: Float?
) {
    fun getSound(): SpellSoundData {
        val id = ResourceLocation(name)
        // A missing volume, minPitch or maxPitch each defaults to 1f.
        return SpellSoundData(id, volume ?: 1f, minPitch ?: 1f, maxPitch ?: 1f)
    }
}
