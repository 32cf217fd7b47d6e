package com.teltavel.rsmc.skill.guide.render

import net.minecraft.client.gui.screen.Screen

/**
 * Draws a guide entry's icon at the left of its row.
 */
interface GuideRenderer {
    fun render(screen: Screen, xLeft: Int, yOffset: Int)
}
