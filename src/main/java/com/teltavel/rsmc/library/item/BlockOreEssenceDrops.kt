/*
 * Drop function that returns one rune essence stack per call, sized from the given Random.
 */
package com.teltavel.rsmc.library.item

import java.util.Random

import net.minecraft.item.ItemStack

object BlockOreEssenceDrops: (Random) -> List<ItemStack> {
	override fun invoke(random: Random): List<ItemStack> {
		// nextInt(5) yields 0 to 4, so the stack holds 2 to 6 essence.
		return listOf(ItemStack(ItemLibrary.item_rune_essence, random.nextInt(5) + 2))
	}
}
