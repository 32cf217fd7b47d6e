/*
 * Builds a ShadowbarkTreeFeature from a notify flag and a wood kit of any type argument, passing
 * both to its constructor, creating a new instance per call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.ShadowbarkTreeFeature

object ShadowbarkTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> ShadowbarkTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): ShadowbarkTreeFeature {
		return ShadowbarkTreeFeature(notify, kit)
	}
}
