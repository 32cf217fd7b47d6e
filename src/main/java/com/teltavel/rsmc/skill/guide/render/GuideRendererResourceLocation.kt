/*
 * Draws the top-left 16 by 16 region of a texture as a guide entry's icon, at the same offset the
 * item stack renderer uses.
 */
package com.teltavel.rsmc.skill.guide.render

import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.util.ResourceLocation

class GuideRendererResourceLocation(private val resource: ResourceLocation) : GuideRenderer {

    override fun render(screen: Screen, xLeft: Int, yOffset: Int) {
        val mc = Minecraft.func_71410_x()
        // The texture is bound before drawing so the rectangle samples from this resource.
        mc.field_71446_o.func_110577_a(resource)
        // Resets the tint to opaque white so the texture keeps its own colors instead of a color
        // left by earlier drawing.
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        RenderUtils.drawTexturedModalRectangle(screen, xLeft + 2, yOffset + 1, 0, 0, 16, 16)
    }
}
