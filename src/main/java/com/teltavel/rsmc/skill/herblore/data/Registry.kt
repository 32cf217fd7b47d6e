/*
 * Maps items to data of one type, keeping insertion order and rejecting a second registration of
 * the same item.
 */
package com.teltavel.rsmc.skill.herblore.data

import net.minecraft.item.Item

class Registry<T> {

    private val map = LinkedHashMap<Item, T>()

    operator fun set(item: Item, t: T) {
        // Throws rather than overwrite the existing entry for the item.
        if (map.containsKey(item))
            throw IllegalArgumentException(item.func_200296_o().string + " is already registered")
        map[item] = t
    }

    operator fun get(item: Item): T? {
        return map[item]
    }

    /**
     * Live views of the map's keys and values in insertion order.
     */
    val items: Collection<Item>
        get() = map.keys

    val data: Collection<T>
        get() = map.values
}
