/*
 * Draws a fixed guide row from a caller-supplied title and icon. It has no level requirement and
 * no notification, and its tooltip lists one text entry per description argument.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class TitledBasicGuide(private val title: String, private val icon: ResourceLocation, vararg description: String): Guide {
    override val level = 0

    override val notification: ITextComponent? = null

    /**
     * Passing no description strings gives a tooltip with no items.
     */
    override val tooltip = Tooltip(description.map { TooltipTextComponent(StringTextComponent(it)) })

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        // Forces untinted, opaque drawing regardless of the colour left set by earlier rendering.
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        Minecraft.func_71410_x().field_71446_o.func_110577_a(icon)

        // Samples the icon as the top-left 16x16 region of a 256x256 texture, the same as
        // SkillOverviewGuide.
        AbstractGui.blit(x + 2, y + 1, 0f, 0f, 16, 16, 256, 256)

        // The title shares the x + 42 column used by the other guides, so rows line up.
        RenderUtils.drawScaledFitText(title, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
