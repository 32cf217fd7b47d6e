package com.teltavel.rsmc.skill.combat.fightingstyle

object FightingStyles {
    private val stylesByName = HashMap<String, FightingStyle>()

    /**
     * The only style so far: no bonuses, the usual attack time, and exp split over the three
     * skills of the combat type. Cycling from it leads back to it.
     */
    val controlled: FightingStyle = register(FightingControlled("controlled", 0.0, 0.0, 0.0, 1.0,
        { getFightingStyle("controlled") }, { getFightingStyle("controlled") }))

    private fun register(style: FightingStyle): FightingStyle {
        stylesByName[style.name] = style
        return style
    }

    /**
     * Unknown names, such as a style saved by a later version, fall back to controlled.
     */
    fun getFightingStyle(name: String): FightingStyle {
        return stylesByName[name] ?: controlled
    }
}
