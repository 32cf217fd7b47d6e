/*
 * Builds a PapayaTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.PapayaTreeFeature

import net.minecraft.block.Block

object PapayaTreeFeatureFactory: (Boolean, Block) -> PapayaTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): PapayaTreeFeature {
		return PapayaTreeFeature(notify, fruit)
	}
}
