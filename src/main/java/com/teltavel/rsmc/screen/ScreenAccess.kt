package com.teltavel.rsmc.screen

/**
 * What RenderUtils needs from a screen to draw a tooltip box over it.
 */
interface ScreenAccess {
    var zLevel: Float

    fun drawGradRect(x1: Int, x2: Int, y1: Int, y2: Int, c1: Int, c2: Int)
}
