/*
 * Builds a CherryTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.CherryTreeFeature

import net.minecraft.block.Block

object CherryTreeFeatureFactory: (Boolean, Block) -> CherryTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): CherryTreeFeature {
		return CherryTreeFeature(notify, fruit)
	}
}
