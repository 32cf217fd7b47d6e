/*
 * Presents a seed as a farming entry in the skill guide, unlocked at a set level. Its tooltip is
 * built from plain description strings followed by the patch's layout, drawn as a grid of stacks
 * sized by the patch width and height. Render draws the seed icon, the required level in red or
 * green against the screen skill's effective level, and the seed's text starting at x + 42.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class PlantedItemGuide(override val level: Int, private val seed: ItemStack, plot : FarmingPatch, vararg description:String) : Guide {
    /**
     * Each string is wrapped first as a StringTextComponent and then as a tooltip line; the grid
     * entry is added last, so it always sits below the text.
     */
    override val tooltip = Tooltip(mutableListOf<TooltipItem>().also { it.addAll(description.map { StringTextComponent(it) }.map(::TooltipTextComponent)); it.add(TooltipItemStacks(plot.layout, plot.width, plot.height)) })

    /**
     * Computed on every access, producing a fresh component each time.
     */
    override val notification: ITextComponent? get() = StringTextComponent("You can now farm ${seed.func_200301_q().func_150254_d()}")

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {

        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val xRender = x + 1
        val yRender = y + 1

        val mc = Minecraft.func_71410_x()
        val font = mc.field_71466_p
        val itemRenderer = mc.func_175599_af()

        RenderHelper.func_74520_c()

        var renderFont = font
        val stackFont = seed.func_77973_b().getFontRenderer(seed)
        if (stackFont != null) {
            renderFont = stackFont
        }


        itemRenderer.func_180450_b(seed, xRender, yRender)

        // A count is overlaid only for stacks of two or more, using the item's own font when it
        // supplies one.
        if (seed.func_190916_E() > 1) {
            itemRenderer.func_180453_a(
                renderFont,
                seed,
                xRender,
                yRender,
                seed.func_190916_E().toString()
            )
        }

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

        RenderUtils.drawScaledFitText(seed.func_200301_q().func_150254_d(), 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
