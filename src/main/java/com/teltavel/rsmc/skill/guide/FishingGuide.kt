/*
 * Describes one catchable output for the skill guide screen, unlocked at a given level. The
 * tooltip lists the description lines and then the tool as a single item stack. Render draws the
 * output's icon with an optional count, then its required level right-aligned and coloured by
 * whether the screen's skill reaches it, and then the output's text beside that.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class FishingGuide(tool:Item, private val output:ItemStack, override val level:Int, vararg desc: ITextComponent) : Guide {
    override val tooltip = Tooltip(listOf(*desc.map(::TooltipTextComponent).toTypedArray(), TooltipItemStacks(arrayOf(ItemStack(tool)))))
    /**
     * Rebuilt on every read rather than stored, so the message reflects the output stack as it is
     * at that moment.
     */
    override val notification: ITextComponent? get() = StringTextComponent("You can now catch ${output.func_200301_q().func_150254_d()}")

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {

        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val xRender = x + 1
        val yRender = y + 1

        val mc = Minecraft.func_71410_x()
        val font = mc.field_71466_p
        val itemRenderer = mc.func_175599_af()

        RenderHelper.func_74520_c()

        // The item's own font is used for the count overlay when getFontRenderer returns one,
        // otherwise the default font; the level number below always uses the default font.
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

        // Negative levels display as 0: level -5 shows "0" and counts as reached for any effective
        // level of 0 or more, while level 20 against effective level 15 turns dark red.
        val shownLevel = level.coerceAtLeast(0)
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
