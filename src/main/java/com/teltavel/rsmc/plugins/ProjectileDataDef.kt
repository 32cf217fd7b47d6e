/*
 * Holds optional projectile settings, and each read of projectile builds a new
 * SpellProjectileData, filling nulls with 1.0, 0.0, 1, 200 and false.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.magic.spells.SpellProjectileData

internal class ProjectileDataDef(
        val velocity: Double?,
        val gravity: Double?,
        val projectileSpacing: Int?,
        val maxAge: Int?,
        val isFriendly: Boolean?
) {
    val projectile: SpellProjectileData
        get() = SpellProjectileData(velocity ?: 1.0, gravity ?: 0.0, projectileSpacing ?: 1, maxAge ?: 200, isFriendly ?: false)
}
