/*
 * Draws nothing, so a guide entry that uses it has an empty icon slot.
 */
package com.teltavel.rsmc.skill.guide.render

import net.minecraft.client.gui.screen.Screen

object GuideRendererDefault : GuideRenderer {

    override fun render(screen: Screen, xLeft: Int, yOffset: Int) {
    }
}
