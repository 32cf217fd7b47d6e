/*
 * Draws item stacks, scaled or fitted text and a framed tooltip through the shared client instance
 * and its font renderer, both looked up once when the object initialises. The text helpers all use
 * the same approach: push the matrix, scale it, divide the target coordinates by the scale so the
 * text still lands at the unscaled x and y, draw, then pop. The fit variants derive the scale from
 * the available width and then delegate or repeat that pattern.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.screen.ScreenAccess
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL12
import kotlin.math.roundToInt

object RenderUtils {
    private val minecraft: Minecraft
    private val fontRenderer: FontRenderer

    /**
     * Depth test is enabled only for the item and count drawing, and is disabled again afterwards
     * along with lighting.
     */
    fun drawItemStack(stack: ItemStack, x: Int, y: Int) {
        GlStateManager.translatef(0.0f, 0.0f, 32.0f)

        GlStateManager.color3f(1.0f, 1.0f, 1.0f)


        val font = stack.func_77973_b().getFontRenderer(stack) ?: fontRenderer

        GL11.glEnable(GL11.GL_DEPTH_TEST)
        minecraft.func_175599_af().func_180450_b(stack, x, y)

        // The count label is drawn only when func_190916_E() is above 1, using that value as the
        // text.
        if (stack.func_190916_E() > 1) minecraft.func_175599_af().func_180453_a(font, stack, x, y, stack.func_190916_E().toString())

        GL11.glDisable(GL11.GL_DEPTH_TEST)
        GL11.glDisable(GL11.GL_LIGHTING)
    }

    fun drawTexturedModalRectangle(screen: Screen, x: Int, y: Int, u: Int, v: Int, w: Int, h: Int) {
        screen.blit(x, y, u, v, w, h)
    }

    fun drawScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        GL11.glPushMatrix()

        GL11.glScalef(scale, scale, scale)

        // Example: at scale 0.5 and x 10, the text is drawn at 20 in scaled space, which lands at
        // 10 on screen.
        fontRenderer.func_175063_a(text, (x / scale).roundToInt().toFloat(), (y / scale).roundToInt().toFloat(), color)
        GL11.glPopMatrix()
    }

    fun drawCenteredScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        GL11.glPushMatrix()
        GL11.glScalef(scale, scale, scale)
        // The width is multiplied by scale, so it is in screen units when half of it is subtracted
        // from x before dividing by scale.
        val stringWidth = (fontRenderer.func_78256_a(text).toDouble() * scale)
        fontRenderer.func_175063_a(
            text, ((x - (stringWidth / 2)) / scale).roundToInt().toFloat(), (
                    y / scale).roundToInt().toFloat(), color
        )
        GL11.glPopMatrix()
    }

    fun drawCenteredScaledFitText(text: String, availableWidth: Int, x: Int, y: Int, color: Int) {
        val textWidth = fontRenderer.func_78256_a(text)
        // A fit scale is capped at 0.5. For example, width 200 in 50 available gives 0.25. An
        // empty string has width 0, which gives Infinity, and the cap turns that into 0.5.
        val scale = (availableWidth.toFloat() / textWidth).coerceAtMost(0.5f)

        drawCenteredScaledText(scale, text, x, y, color)
    }

    fun drawScaledFitText(text: String, maxScale: Float, availableWidth: Int, x: Int, y: Int, color: Int) {
        val textWidth = fontRenderer.func_78256_a(text)
        val scale = (availableWidth.toFloat() / textWidth).coerceAtMost(maxScale)
        val scaledX = (x / scale).roundToInt()
        val scaledY = (y / scale).roundToInt()

        GL11.glPushMatrix()
        GL11.glScalef(scale, scale, scale)
        fontRenderer.func_211126_b(text, scaledX.toFloat(), scaledY.toFloat(), color)
        GL11.glPopMatrix()
    }

    fun drawTooltip(access: ScreenAccess, stringsToDraw: List<String>, mouseX: Int, mouseY: Int, hexColor: String) {
        GL11.glDisable(GL12.GL_RESCALE_NORMAL)
        GL11.glDisable(GL11.GL_LIGHTING)
        GL11.glDisable(GL11.GL_DEPTH_TEST)

        RenderHelper.func_74518_a()

        var maxWidth = 0
        for (string in stringsToDraw) {
            val stringWidth = minecraft.field_71466_p.func_78256_a(string)
            if (stringWidth > maxWidth) {
                maxWidth = stringWidth
            }
        }

        val x: Int = mouseX + 12
        var y: Int = mouseY - 12
        // One line gives a height of 8 and three lines give 10 + 2 * 10 = 30, matching the
        // 12-then-10 step used when drawing the lines below.
        val height = if (stringsToDraw.size > 1) 10 + (stringsToDraw.size - 1) * 10 else 8

        // Raised for every rectangle and line of text, and reset to 0 at the end so later drawing
        // through this access is not left at 300.
        access.zLevel = 300.0f
        val backgroundColor = -0xfeffff0
        // Draw the background
        access.drawGradRect(x - 3, y - 4, x + maxWidth + 3, y - 3, backgroundColor, backgroundColor)
        access.drawGradRect(x - 3, y + height + 3, x + maxWidth + 3, y + height + 4, backgroundColor, backgroundColor)
        // Main body. The strips above and below and the strips on the left and right extend it by
        // one pixel without filling the corners.
        access.drawGradRect(x - 3, y - 3, x + maxWidth + 3, y + height + 3, backgroundColor, backgroundColor)
        access.drawGradRect(x - 4, y - 3, x - 3, y + height + 3, backgroundColor, backgroundColor)
        access.drawGradRect(x + maxWidth + 3, y - 3, x + maxWidth + 4, y + height + 3, backgroundColor, backgroundColor)

        val borderColorStart: Int = 0x505000FF
        // Evaluated as ((start and 0xFEFEFE) shr 1) or (start and 0xFF000000). For 0x505000FF this
        // gives 0x5028007F, halving the lower three bytes and keeping the top byte.
        val borderColorEnd: Int = borderColorStart and 16711422 shr 1 or (borderColorStart and -16777216)

        access.drawGradRect(x - 3, y - 3 + 1, x - 3 + 1, y + height + 3 - 1, borderColorStart, borderColorEnd)
        access.drawGradRect(x + maxWidth + 2, y - 3 + 1, x + maxWidth + 3, y + height + 3 - 1, borderColorStart, borderColorEnd)
        access.drawGradRect(x - 3, y - 3, x + maxWidth + 3, y - 3 + 1, borderColorStart, borderColorStart)
        access.drawGradRect(x - 3, y + height + 2, x + maxWidth + 3, y + height + 3, borderColorEnd, borderColorEnd)

        for ((index, s) in stringsToDraw.withIndex()) {
            var str = s
            // Lines that already begin with a section sign keep their own formatting. Otherwise
            // the first line gets hexColor and the rest get 7.
            if (!str.startsWith("§")) {
                str = if (index == 0) "§$hexColor$str" else "§7$str"
            }
            minecraft.field_71466_p.func_175063_a(str, x.toFloat(), y.toFloat(), -1)

            if (index == 0) y += 2
            y += 10
        }
        access.zLevel = 0.0f
    }

    init {
        minecraft = Minecraft.func_71410_x()
        fontRenderer = minecraft.field_71466_p
    }
}
