/*
 * Drop function that returns a one-element list holding an uncut gem chosen by weight from the gem
 * kits.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.getStack

import java.util.Random

import net.minecraft.item.ItemStack

object BlockOreGemDrops: (Random) -> List<ItemStack> {
	override fun invoke(random: Random): List<ItemStack> {
		// A null weighted pick falls back to the opal kit's uncut gem.
		return listOf(ItemLibrary.gemKits.getWeightedRandom(random)?.uncut_gem?.getStack()
			?: ItemLibrary.kit_opal.uncut_gem.getStack()
		)
	}
}
