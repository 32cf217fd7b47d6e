/*
 * Usable wherever a (Boolean, WoodItemKit) -> WillowTreeFeature function is expected; each call
 * builds a new feature from its arguments.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.WillowTreeFeature

object WillowTreeFeatureFactory: (Boolean, WoodItemKit<*>) -> WillowTreeFeature {
	override fun invoke(notify: Boolean, kit: WoodItemKit<*>): WillowTreeFeature {
		return WillowTreeFeature(notify, kit)
	}
}
