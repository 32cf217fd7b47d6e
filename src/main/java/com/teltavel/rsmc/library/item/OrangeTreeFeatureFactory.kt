/*
 * Builds an OrangeTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.OrangeTreeFeature

import net.minecraft.block.Block

object OrangeTreeFeatureFactory: (Boolean, Block) -> OrangeTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): OrangeTreeFeature {
		return OrangeTreeFeature(notify, fruit)
	}
}
