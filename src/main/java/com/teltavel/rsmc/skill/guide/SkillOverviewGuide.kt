/*
 * Draws a skill's guide row with the skill's icon on the left and its formatted display name
 * beside it. It has no level requirement and no notification, and its tooltip holds one text entry
 * per description argument.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class SkillOverviewGuide(private val skillBase: SkillBase, vararg description: String): Guide {
    override val level = 0

    override val notification: ITextComponent? = null

    override val tooltip = Tooltip(description.map { TooltipTextComponent(StringTextComponent(it)) })

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        // Resets the colour to opaque white so the icon is not tinted by colour state left over
        // from earlier drawing.
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        Minecraft.func_71410_x().field_71446_o.func_110577_a(skillBase.skillIcon)

        // Draws the top-left 16x16 region of a 256x256 texture, offset 2 right and 1 down from the
        // row origin.
        AbstractGui.blit(x + 2, y + 1, 0f, 0f, 16, 16, 256, 256)

        val levelString = skillBase.displayName.func_150254_d()
        // The name starts at x + 42, the same column the other guide rows use for their titles.
        RenderUtils.drawScaledFitText(levelString, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
