/*
 * Hunter trap types with level and fail-chance settings; only DEADFALL exists.
 */
package io.gallemex.RSMC.skill.hunter

enum class HunterTrapType(
    val trapLevel: Int,
    val baseFailChance: Double,
    val lowFailLevel: Int,
    val lowFailChance: Double
) {
    DEADFALL(0, 0.25, 70, 0.05)
}
