package com.teltavel.rsmc.screen.tooltip

/**
 * One part of a Tooltip, drawn with its top-left corner at x, y.
 */
interface ITooltipItem {
    val width: Int
    val height: Int

    fun render(x: Int, y: Int)
}
