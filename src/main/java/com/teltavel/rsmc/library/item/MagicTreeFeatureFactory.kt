/*
 * Builds a MagicTreeFeature from a notify flag and a wood kit of any type argument, passing both
 * to its constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.MagicTreeFeature

object MagicTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> MagicTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): MagicTreeFeature {
		return MagicTreeFeature(notify, kit)
	}
}
