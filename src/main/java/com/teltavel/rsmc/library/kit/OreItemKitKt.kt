/*
 * Supplies the drop function given to the ore block, which always returns the ore item and
 * sometimes a gem.
 */
@file:JvmName("OreItemKitKt")

package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.item.ItemStack

import java.util.Random

internal fun OreItemKit.oreDropGetter(): (random: Random) -> List<ItemStack> {
    return { random ->
        if (random.nextInt(50) == 0) {
            listOf(
                item.getStack(),
                (ItemLibrary.gemKits.getWeightedRandom(random) ?: ItemLibrary.kit_opal).uncut_gem.getStack()
            )
        } else {
            listOf(item.getStack())
        }
    }
}
