package com.teltavel.rsmc.skill.farming.conditions.patches

/**
 * Crops need dirt around them; herbs and bushes a plank ring; trees a wider ring with dirt inside.
 * A seed is buried in a hole with soft ground all round it, so every ring lies outside that 3x3.
 */
object FarmingPatches {
    val crop = CropPatch
    val herb = BorderedPatch(2)
    val bush = BorderedPatch(2)
    val fruit = BorderedPatch(3)
    val tree = BorderedPatch(3)
}
