/*
 * Builds an ElderTreeFeature from a notify flag and a wood kit of any type argument, passing both
 * to its constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.ElderTreeFeature

object ElderTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> ElderTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): ElderTreeFeature {
		return ElderTreeFeature(notify, kit)
	}
}
