/*
 * Usable wherever a (Boolean, WoodItemKit) -> YewTreeFeature function is expected; each call
 * builds a new feature from its arguments.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.YewTreeFeature

object YewTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> YewTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): YewTreeFeature {
		return YewTreeFeature(notify, kit)
	}
}
