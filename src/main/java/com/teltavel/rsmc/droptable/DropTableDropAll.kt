/*
 * Returns the items of every Drop, ignoring the weights; each Drop still rolls its own amount.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.WeightedObject
import java.util.Random
import net.minecraft.item.ItemStack

class DropTableDropAll(private val drops: Collection<WeightedObject<Drop>>) : DropTable {
    override fun getDrops(random: Random): Collection<ItemStack> {
        return drops.flatMap { it.theObject.getItems(random) }
    }
}
