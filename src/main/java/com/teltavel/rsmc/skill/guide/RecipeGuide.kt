/*
 * Turns a crafting recipe into a skill guide entry for its output stack. The tooltip has exactly
 * two parts: the type string as one text line, and the recipe's input laid out as a grid using its
 * width and height. The recipe itself is not kept, only that tooltip, while the output stack
 * drives both the unlock message and the drawn row.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class RecipeGuide(recipe: RSMCRecipe, type: String, override val level: Int, private val output:ItemStack) : Guide {
    override val tooltip: Tooltip = Tooltip(listOf(TooltipTextComponent(StringTextComponent(type)), TooltipItemStacks(recipe.input, recipe.width, recipe.height)))
    override val notification: ITextComponent? get() = StringTextComponent("You can now make ${output.func_200301_q().func_150254_d()}")

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {

        // Resetting the colour to opaque white with texturing enabled keeps earlier GL state from
        // tinting the output icon.
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val xRender = x + 1
        val yRender = y + 1

        val mc = Minecraft.func_71410_x()
        val font = mc.field_71466_p
        val itemRenderer = mc.func_175599_af()

        RenderHelper.func_74520_c()

        var renderFont = font
        val stackFont = output.func_77973_b().getFontRenderer(output)
        if (stackFont != null) {
            renderFont = stackFont
        }


        itemRenderer.func_180450_b(output, xRender, yRender)

        if (output.func_190916_E() > 1) {
            itemRenderer.func_180453_a(
                renderFont,
                output,
                xRender,
                yRender,
                output.func_190916_E().toString()
            )
        }

        val shownLevel = level.coerceAtLeast(0)
        // Compares against the clamped level, so a negative level never shows as missing when the
        // effective level is zero or above; level 30 with effective level 29 draws in dark red.
        val levelMissing = screen.skill.effectiveLevel < shownLevel

        val levelString = shownLevel.toString()
        val stringWidth = font.func_78256_a(levelString)
        font.func_211126_b(
            levelString,
            x + 38 - stringWidth.toFloat(),
            y + 5f,
            if (levelMissing) Colors.COLOR_DARK_RED else Colors.COLOR_DARK_GREEN
        )

        RenderUtils.drawScaledFitText(output.func_200301_q().func_150254_d(), 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
