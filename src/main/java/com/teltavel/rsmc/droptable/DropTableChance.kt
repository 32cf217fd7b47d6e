/*
 * Rolls a fixed number of times, and each roll that passes the chance test adds the items of one
 * weighted Drop.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.ArrayList
import java.util.Random
import net.minecraft.item.ItemStack

class DropTableChance(private val rolls: Int, private val chance: Double, private val drops: Collection<WeightedObject<Drop>>) : DropTable {
    override fun getDrops(random: Random): Collection<ItemStack> {
        val ret = ArrayList<ItemStack>()
        for(i in 0 until rolls) {
            // nextDouble is in [0, 1), so chance 0 never passes and chance 1 or more always does;
            // 3 rolls at 0.25 pass 0.75 times on average.
            if(random.nextDouble() >= chance) continue
            // If no Drop is picked, this roll is skipped instead of failing.
            ret.addAll(WeightedObjects.getRandomItem(random, drops)?.theObject?.getItems(random)?:continue)
        }
        return ret
    }
}
