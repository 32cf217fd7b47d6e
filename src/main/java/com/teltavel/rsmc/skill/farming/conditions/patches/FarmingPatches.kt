package com.teltavel.rsmc.skill.farming.conditions.patches

/**
 * Crops need dirt around them; herbs and bushes a small plank ring; trees a wider ring with dirt
 * inside.
 */
object FarmingPatches {
    val crop = CropPatch
    val herb = BorderedPatch(1)
    val bush = BorderedPatch(1)
    val fruit = BorderedPatch(2)
    val tree = BorderedPatch(2)
}
