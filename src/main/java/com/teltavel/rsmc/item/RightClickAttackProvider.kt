package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack

/**
 * An item that attacks on right click, with the attack time in milliseconds before the fighting
 * style scales it.
 */
interface RightClickAttackProvider {
    fun getAttackTime(stack: ItemStack): Long
}
