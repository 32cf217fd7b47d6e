/*
 * Anything that turns a random source into dropped item stacks.
 */
package com.teltavel.rsmc.droptable

import java.util.Random
import net.minecraft.item.ItemStack

interface DropTable {
    fun getDrops(random: Random): Collection<ItemStack>
}
