/*
 * Builds a PineappleTreeFeature by passing the notify flag and fruit block straight to its
 * constructor, creating a new instance per call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.PineappleTreeFeature

import net.minecraft.block.Block

object PineappleTreeFeatureFactory: (Boolean, Block) -> PineappleTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): PineappleTreeFeature {
		return PineappleTreeFeature(notify, fruit)
	}
}
