package com.teltavel.rsmc.magic.spells

/**
 * castProjectileSpell reads only velocity; the whole spell is passed to EntityProjectileSpell.
 */
class SpellProjectileData(
    /**
     * Velocity that the projectile will be fired at
     */
    val velocity: Double,
    /**
     * Gravity the projectile will fall with
     */
    val gravity: Double,
    val projectileSpacing: Int,
    /**
     * How long the projectile lasts
     */
    val maxAge: Int,
    val isFriendly: Boolean
)
