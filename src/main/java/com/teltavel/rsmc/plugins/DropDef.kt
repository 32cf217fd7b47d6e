/*
 * Turns one parsed drop entry into a weighted drop with a count range from min to max, or null
 * when the item resolves to an empty stack.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.json.ItemStackDef
import com.teltavel.rsmc.util.WeightedObject

class DropDef(val item: ItemStackDef, val weight: Float, val min: Int, val max: Int) {
    fun getDrop(): WeightedObject<Drop>? {
        val stack = this.item.itemStack
        return if (stack.isEmpty) null else WeightedObject(weight, Drop(stack, min..max))
    }
}
