/*
 * Makes one text component a tooltip line. Its width comes from the game font measuring the
 * formatted text.
 */
package com.teltavel.rsmc.screen.tooltip

import net.minecraft.client.Minecraft
import net.minecraft.util.text.ITextComponent

/**
 * One line of text.
 */
class TooltipTextComponent(val text: ITextComponent) : ITooltipItem {
    override val width: Int
        get() = Minecraft.func_71410_x().field_71466_p.func_78256_a(text.func_150254_d())

    /**
     * Fixed; Tooltip adds its 2-pixel gap below it.
     */
    override val height: Int = 10

    override fun render(x: Int, y: Int) {
        Minecraft.func_71410_x().field_71466_p.func_175063_a(text.func_150254_d(), x.toFloat(), y.toFloat(), -1)
    }
}
