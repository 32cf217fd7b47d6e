/*
 * Builds an AppleTreeFeature by passing the notify flag and fruit block straight to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.AppleTreeFeature

import net.minecraft.block.Block

object AppleTreeFeatureFactory: (Boolean, Block) -> AppleTreeFeature {
	override fun invoke(notify: Boolean, fruit: Block): AppleTreeFeature {
		return AppleTreeFeature(notify, fruit)
	}
}
