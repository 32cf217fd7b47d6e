/*
 * Holds the three built-in combat types, registered once by name when the object initialises.
 * Lookups go by name, and a second type under an existing name is rejected.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.Skills

object CombatTypes {

    /**
     * Must be declared above the registered vals, since their initialisers call register during
     * object construction and would otherwise find this map unset.
     */
    private val combatTypeByName = HashMap<String, CombatType>()

    val melee = register(CombatType("melee", Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.WARDING, 0.4))
    val ranged = register(CombatType("ranged", Skills.RANGED, Skills.SIGHT, Skills.EVASION, Skills.DEFENCE, 0.4))
    val magic = register(
        CombatTypeMagic(
            "magic", Skills.MAGIC, Skills.WILL, Skills.WARDING, Skills.EVASION, 0.4
        )
    )

    private fun register(type: CombatType): CombatType {
        // require throws IllegalArgumentException on a repeated name, so object initialisation
        // fails rather than silently replacing a type.
        require(!combatTypeByName.containsKey(type.name)) { "${type.name} is already in use" }
        combatTypeByName[type.name] = type
        return type
    }

    fun getCombatType(name: String): CombatType? {
        return combatTypeByName[name]
    }

    fun getCombatTypes(): List<CombatType> {
        // A snapshot copy in HashMap order, not registration order.
        return combatTypeByName.values.toList()
    }

}
