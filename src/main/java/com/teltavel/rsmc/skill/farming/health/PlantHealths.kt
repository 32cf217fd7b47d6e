/*
 * Registry of plant health states keyed by name. Four built-in states are registered as the object
 * initializes, and unknown names resolve to the healthy state.
 */
package com.teltavel.rsmc.skill.farming.health

object PlantHealths {
    /**
     * This map must be declared above the registered states, because initializers run top to
     * bottom and register needs the map to exist.
     */
    private val healths = hashMapOf<String, PlantHealth>()

    val healthy = register(
        SimplePlantHealth("healthy", "Your plant at (%d, %d) has been cured.", "Then plant you are watching at (%d, %d) has been cured.")
    )
    val diseased = register(
        SimplePlantHealth("diseased", "Your plant at (%d, %d) has become diseased.", "The plant you are watching at (%d, %d) has become diseased.")
    )
    val dead = register(
        SimplePlantHealth("dead", "Your plant at (%d, %d) has died.", "The plant you are watching at (%d, %d) has died.")
    )
    val conditions = register(
        SimplePlantHealth("conditions", "Something is wrong with your plant at (%d, %d).", "Something is wrong with then plant you are watching at (%d, %d).")
    )

    /**
     * This never returns null, so an unregistered name such as "wilted" yields healthy.
     */
    operator fun get(name: String): PlantHealth {
        return healths[name] ?: healthy
    }

    /**
     * A repeated name throws IllegalArgumentException, so each name maps to one state.
     */
    private fun register(health: PlantHealth): PlantHealth {
        if(healths.containsKey(health.name)) {
            throw IllegalArgumentException("${health.name} is already a registered PlantCondition")
        }
        healths[health.name] = health
        return health
    }
}
