/*
 * Shows a single item stack as a skill guide entry, with a fixed unlock message handed in by the
 * caller. Its tooltip holds only the description lines, so an empty description gives an empty
 * tooltip list. Rendering draws the stack one pixel in from the slot corner, a count when there is
 * more than one, then the level figure and the stack's text to its right.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

class ItemGuide(override val level: Int, private val stack: ItemStack, override val notification: ITextComponent, vararg description:ITextComponent) : Guide {
    override val tooltip = Tooltip(description.map(::TooltipTextComponent))

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {

        // Texturing is turned on and the colour reset to opaque white before drawing, so a tint
        // left by earlier drawing does not carry onto the icon.
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val xRender = x + 1
        val yRender = y + 1

        val mc = Minecraft.func_71410_x()
        val font = mc.field_71466_p
        val itemRenderer = mc.func_175599_af()

        RenderHelper.func_74520_c()

        var renderFont = font
        val stackFont = stack.func_77973_b().getFontRenderer(stack)
        if (stackFont != null) {
            renderFont = stackFont
        }


        itemRenderer.func_180450_b(stack, xRender, yRender)

        if (stack.func_190916_E() > 1) {
            itemRenderer.func_180453_a(
                renderFont,
                stack,
                xRender,
                yRender,
                stack.func_190916_E().toString()
            )
        }

        val shownLevel = level.coerceAtLeast(0)
        val levelMissing = screen.skill.effectiveLevel < shownLevel

        val levelString = shownLevel.toString()
        val stringWidth = font.func_78256_a(levelString)
        // The level text ends at x + 38: with a stringWidth of 12 it starts at x + 26, so one- and
        // three-digit levels share the same right edge.
        font.func_211126_b(
            levelString,
            x + 38 - stringWidth.toFloat(),
            y + 5f,
            if (levelMissing) Colors.COLOR_DARK_RED else Colors.COLOR_DARK_GREEN
        )

        RenderUtils.drawScaledFitText(stack.func_200301_q().func_150254_d(), 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
