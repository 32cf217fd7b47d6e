package com.teltavel.rsmc.screen

import net.minecraft.client.gui.FontRenderer

object ScreenUtils {
    /**
     * Draws text centred on x without a shadow, as container titles are drawn.
     */
    fun drawCenteredString(font: FontRenderer, text: String, x: Int, y: Int, color: Int) {
        font.func_211126_b(text, (x - font.func_78256_a(text) / 2).toFloat(), y.toFloat(), color)
    }
}
