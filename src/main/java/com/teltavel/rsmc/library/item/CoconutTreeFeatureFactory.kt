/*
 * Builds a CoconutTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.CoconutTreeFeature

import net.minecraft.block.Block

object CoconutTreeFeatureFactory: (Boolean, Block) -> CoconutTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): CoconutTreeFeature {
		return CoconutTreeFeature(notify, fruit)
	}
}
