package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.screen.ScreenAccess
import net.minecraft.client.Minecraft

/**
 * A tooltip built of text lines and item grids, drawn one under the other in a box beside the
 * mouse.
 */
class Tooltip(val items: List<TooltipItem>) {
    val width: Int
        get() = items.maxOfOrNull { it.width } ?: 0

    /**
     * Items are 2 pixels apart.
     */
    val height: Int
        get() = items.sumOf { it.height + 2 } - 2

    fun render(access: ScreenAccess, mouseX: Int, mouseY: Int) {
        if (items.isEmpty()) return
        val x = mouseX + 12
        var y = mouseY - 12
        val w = width
        val h = height

        // Drawn above the screen, with the same colours as RenderUtils.drawTooltip.
        access.zLevel = 300f
        val itemRenderer = Minecraft.func_71410_x().func_175599_af()
        itemRenderer.field_77023_b = 300f
        val background = -0xfeffff0
        val border = 0x505000FF
        access.drawGradRect(x - 3, y - 3, x + w + 3, y + h + 3, background, background)
        access.drawGradRect(x - 3, y - 3, x + w + 3, y - 2, border, border)
        access.drawGradRect(x - 3, y + h + 2, x + w + 3, y + h + 3, border, border)
        access.drawGradRect(x - 3, y - 3, x - 2, y + h + 3, border, border)
        access.drawGradRect(x + w + 2, y - 3, x + w + 3, y + h + 3, border, border)

        for (item in items) {
            item.render(x, y)
            y += item.height + 2
        }
        itemRenderer.field_77023_b = 0f
        access.zLevel = 0f
    }
}
