/*
 * Holds kits keyed by material name in insertion order, and offers lookup, iteration and uniform
 * or weighted random picks.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.LinkedHashMap
import java.util.Random

class KitSystem<K : ItemKit> : Iterable<K> {
    private val kits = LinkedHashMap<String, K>()

    private val values
        get() = kits.values

    fun register(kit: K) {
        // A kit with a name that is already present replaces the old kit and keeps its position in
        // the order.
        kits[kit.materialName] = kit
    }

    operator fun get(name: String) = kits[name]

    override fun iterator(): Iterator<K> {
        return values.iterator()
    }

    fun getRandom(rand: Random): K {
        // Throws when no kits are registered, because nextInt(0) rejects its bound.
        return values.toList()[rand.nextInt(kits.size)]
    }

    fun getWeightedRandom(rand: Random): K? {
        // Each kit's weight drives the pick, and the result is null when no item comes back.
        WeightedObjects.getRandomItem(rand, values.map { WeightedObject<K>(it.weight, it) })
            .let {
                return it?.theObject
            }
    }
}
