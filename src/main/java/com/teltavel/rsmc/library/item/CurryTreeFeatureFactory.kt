/*
 * Builds a CurryTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.CurryTreeFeature

import net.minecraft.block.Block

object CurryTreeFeatureFactory: (Boolean, Block) -> CurryTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): CurryTreeFeature {
		return CurryTreeFeature(notify, fruit)
	}
}
