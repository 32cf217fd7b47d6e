/*
 * Builds a BananaTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.BananaTreeFeature

import net.minecraft.block.Block

object BananaTreeFeatureFactory: (Boolean, Block) -> BananaTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): BananaTreeFeature {
		return BananaTreeFeature(notify, fruit)
	}
}
