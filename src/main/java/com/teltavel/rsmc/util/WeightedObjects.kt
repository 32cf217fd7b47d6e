/*
 * Picks an element at random with probability proportional to its itemWeight. The total can be
 * computed from the collection or passed in by the caller.
 */
package com.teltavel.rsmc.util

import java.util.Random

object WeightedObjects {
    fun <T : WeightedObject<*>> getTotalWeight(collection: Collection<T>): Float = collection.map { it.itemWeight }.sum()

    fun <T : WeightedObject<*>> getRandomItem(random: Random, collection: Collection<T>, totalWeight: Float): T? {
        // Written as a negated comparison so that a NaN total is also rejected.
        if (!(totalWeight > 0)) { throw IllegalArgumentException("total weight must be greater than 0") }
        val list = collection.shuffled(random)
        var weight = random.nextFloat() * totalWeight

        for (item in list) {
            weight -= item.itemWeight
            if (weight <= 0) { return item }
        }

        // Reached only when the passed total exceeds the actual sum of the weights, leaving the
        // roll above zero after every subtraction.
        return null
    }

    fun <T : WeightedObject<*>> getRandomItem(random: Random, collection: Collection<T>): T? =
        getRandomItem(random, collection, getTotalWeight(collection))
}
