/*
 * Builds a CommonTreeFeature from a notify flag and a wood kit of any type argument, passing both
 * to its constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.CommonTreeFeature

object CommonTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> CommonTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): CommonTreeFeature {
		return CommonTreeFeature(notify, kit)
	}
}
