/*
 * Builds an OakTreeFeature from a notify flag and a wood kit of any type argument, passing both to
 * its constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.OakTreeFeature

object OakTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> OakTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): OakTreeFeature {
		return OakTreeFeature(notify, kit)
	}
}
