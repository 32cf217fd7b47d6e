/*
 * Pairs an item with an amount range and turns one roll of that range into a list of stacks.
 */
package com.teltavel.rsmc.droptable

import java.util.ArrayList
import java.util.Random
import kotlin.math.min
import kotlin.random.asKotlinRandom
import kotlin.ranges.IntRange
import kotlin.ranges.random
import net.minecraft.item.ItemStack

data class Drop(private val item: ItemStack, private val range: IntRange) {
    fun getItems(random: Random): List<ItemStack> {
        // Both ends are inclusive, and an empty range throws; e.g. range 1..64, max stack 16 and a
        // roll of 40 give stacks of 16, 16 and 8.
        var count = range.random(random.asKotlinRandom())
        val max = item.func_77976_d()

        val ret = ArrayList<ItemStack>()

        // Split the rolled amount into stacks no larger than the item's max stack size
        while (count > 0) {
            val toAdd = item.func_77946_l()
            toAdd.func_190920_e(min(max, count))
            count -= toAdd.func_190916_E()
            ret.add(toAdd)
        }
        return ret
    }
}
