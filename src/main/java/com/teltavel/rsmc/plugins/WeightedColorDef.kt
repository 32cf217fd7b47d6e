/*
 * Runs Color.decode on color at each access and pairs the result with weight; a malformed string
 * throws.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.util.WeightedObject
import java.awt.Color

class WeightedColorDef(
    val weight: Float,
    val color: String
) {
    val weightedColor: WeightedObject<Color> get() = WeightedObject(weight, Color.decode(color))
}
