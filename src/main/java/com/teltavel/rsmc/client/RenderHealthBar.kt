/*
 * Draws flat overlays at a given position in the world with immediate vertex emission. Both public
 * methods follow the same sequence. They push a matrix and translate to x, y, z, then rotate by
 * the render manager's field_78735_i and field_78732_j and scale with x and y negated. Next they
 * switch off lighting, depth writes, depth testing and texturing and switch on alpha blending,
 * draw rectangles, and finally restore those states and pop. renderHealthBar fills a red gradient
 * strip by the health to max-health ratio inside a black outlined box. renderHealthBar2 draws text
 * on a black rectangle. Each private helper emits four vertices per rectangle through the shared
 * Tessellator.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity

object RenderHealthBar {

    /**
     * Skips drawing when entity is viewPoint, when func_70685_l is false, when func_70032_d
     * exceeds 20 or when func_184215_y is true. All of these checks run before the push, so an
     * early return leaves the GL state untouched.
     */
    fun renderHealthBar2(entity: LivingEntity, x: Double, y: Double, z: Double, viewPoint: Entity) {
        if (entity === viewPoint) return
        if (!entity.func_70685_l(viewPoint)) return
        if (entity.func_70032_d(viewPoint) > 20) return
        if (entity.func_184215_y(viewPoint)) return
        val minecraft = Minecraft.func_71410_x()
        val renderManager = minecraft.func_175598_ae()
        GlStateManager.pushMatrix()
        GlStateManager.translated(x, y, z)
        GlStateManager.normal3f(0f, 1f, 0f)
        GlStateManager.rotatef(-renderManager.field_78735_i, 0f, 1f, 0f)
        GlStateManager.rotatef(renderManager.field_78732_j, 1f, 0f, 0f)
        // After this scale, one unit of the rectangle and text coordinates spans 0.025 of the
        // translated space.
        GlStateManager.scalef(-0.025f, -0.025f, 0.025f)

        GlStateManager.disableLighting()
        // Every state switched here is switched back before popMatrix. The restore always turns
        // lighting, texturing and depth back on and blending off, whatever they were before.
        GlStateManager.depthMask(false)
        GlStateManager.disableDepthTest()
        GlStateManager.disableTexture()
        GlStateManager.enableBlend()
        GlStateManager.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO)
        val font = Minecraft.func_71410_x().field_71466_p
            // xoff is half the text width, so the rectangle reaches one unit past the text on each
            // side; a width of 24 gives xoff 12 and x from -13 to 13.
            val xoff = font.func_78256_a("Test") / 2
            drawSolidRect(-xoff - 1, -1, xoff + 1, 8, 0, 0x00000000)
            // Texturing is turned back on only after the untextured rectangle is drawn, and before
            // the text.
            GlStateManager.enableTexture()
            font.func_211126_b("Test", (-font.func_78256_a("Test") / 2).toFloat(), 0f, 0x00FFFFFF)
        GlStateManager.disableBlend()
        GlStateManager.enableTexture()
        GlStateManager.enableDepthTest()
        GlStateManager.depthMask(true)
        GlStateManager.enableLighting()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.popMatrix()
    }

    /**
     * Always returns true. The filled length is ceil(30 * health / maxHealth); for example, health
     * 7 of max 20 gives 10.5, rounded up to 11.
     */
    fun renderHealthBar(entity: LivingEntity, x: Double, y: Double, z: Double): Boolean {
        val scale = 0.026666673f
        val health = entity.func_110143_aJ()
        val maxHealth = entity.func_110138_aP()
        val minecraft = Minecraft.func_71410_x()
        val renderManager = minecraft.func_175598_ae()
        GlStateManager.pushMatrix()
        GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())
        GlStateManager.normal3f(0f, 1f, 0f)
        GlStateManager.rotatef(-renderManager.field_78735_i, 0f, 1f, 0f)
        GlStateManager.rotatef(renderManager.field_78732_j, 1f, 0f, 0f)
        GlStateManager.scalef(-scale, -scale, scale)
        GlStateManager.disableLighting()
        GlStateManager.depthMask(false)
        GlStateManager.disableDepthTest()
        GlStateManager.disableTexture()
        GlStateManager.enableBlend()
        GlStateManager.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO)
        val maxBarWidth = 30
        val xoff = maxBarWidth / 2
        val xmax = (maxBarWidth * health).toDouble() / maxHealth
        val healthBarWidth = Math.ceil(xmax).toInt()
        // drawDoubleOutlinedBox doubles its own inputs, while the gradient call gets already
        // doubled values, so both start at x -30 with y from -2 to 2. A fill width of 11 covers x
        // -30 to -8 of the box's 60 units.
        drawDoubleOutlinedBox(-xoff, -1, 0, maxBarWidth, 2, 0, 0)
        // The gradient spans only the filled part, from 0x440000 at its left edge to 0xFF0000 at
        // its right edge.
        drawSolidGradientRect(-(xoff * 2), -2, 0, (healthBarWidth shl 1), 4, 0x440000, 0xFF0000)
        GlStateManager.disableBlend()
        GlStateManager.enableTexture()
        GlStateManager.enableDepthTest()
        GlStateManager.depthMask(true)
        GlStateManager.enableLighting()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.popMatrix()
        return true
    }

    /**
     * Uses color for both the outermost and innermost rectangles, and outlineColor only for the
     * middle ring.
     */
    private fun drawDoubleOutlinedBox(x: Int, y: Int, z: Int, width: Int, height: Int, color: Int, outlineColor: Int) {
        drawDoubleOutlinedBox(x, y, z, width, height, color, outlineColor, color)
    }

    /**
     * Draws three nested rectangles in doubled coordinates, each one unit smaller on every side
     * than the last. With depth testing off in renderHealthBar, later rectangles cover earlier
     * ones, leaving one-unit rings.
     */
    private fun drawDoubleOutlinedBox(x: Int, y: Int, z: Int, width: Int, height: Int, color: Int, outlineColor1: Int, outlineColor2: Int) {
        drawSolidRect(x * 2 - 2, y * 2 - 2, (x + width) * 2 + 2, (y + height) * 2 + 2, z, color)
        drawSolidRect(x * 2 - 1, y * 2 - 1, (x + width) * 2 + 1, (y + height) * 2 + 1, z, outlineColor1)
        drawSolidRect(x * 2, y * 2, (x + width) * 2, (y + height) * 2, z, outlineColor2)
    }

    /**
     * Extracts red, green and blue bytes by shifting and masking, ignores the top byte and always
     * writes alpha 255; for example, 0x440000 gives r 68, g 0, b 0. Vertices are emitted at
     * (x1,y1), (x1,y2), (x2,y2), (x2,y1) and drawn at once.
     */
    private fun drawSolidRect(x1: Int, y1: Int, x2: Int, y2: Int, zLevel: Int, color: Int) {
        val tess = Tessellator.func_178181_a()
        val buffer: BufferBuilder = tess.func_178180_c()
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f)
        val r = color shr 16 and 255
        val g = color shr 8 and 255
        val b = color and 255
        buffer.func_181662_b(x1.toDouble(), y1.toDouble(), zLevel.toDouble()).func_181669_b(r, g, b, 255).func_181675_d()
        buffer.func_181662_b(x1.toDouble(), y2.toDouble(), zLevel.toDouble()).func_181669_b(r, g, b, 255).func_181675_d()
        buffer.func_181662_b(x2.toDouble(), y2.toDouble(), zLevel.toDouble()).func_181669_b(r, g, b, 255).func_181675_d()
        buffer.func_181662_b(x2.toDouble(), y1.toDouble(), zLevel.toDouble()).func_181669_b(r, g, b, 255).func_181675_d()
        tess.func_78381_a()
    }

    private fun drawSolidGradientRect(x: Int, y: Int, z: Int, width: Int, height: Int, color1: Int, color2: Int) {
        this.drawSolidGradientRect0(x, y, x + width, y + height, z, color1, color2)
    }

    /**
     * Uses the same vertex order as drawSolidRect, but the two x1 vertices take color1 and the two
     * x2 vertices take color2, so the blend runs along x only.
     */
    private fun drawSolidGradientRect0(x1: Int, y1: Int, x2: Int, y2: Int, z: Int, color1: Int, color2: Int) {
        val tess = Tessellator.func_178181_a()
        val buffer: BufferBuilder = tess.func_178180_c()
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f)
        var r = color1 shr 16 and 255
        var g = color1 shr 8 and 255
        var b = color1 and 255
        var a = 255
        buffer.func_181662_b(x1.toDouble(), y1.toDouble(), z.toDouble()).func_181669_b(r, g, b, a).func_181675_d()
        buffer.func_181662_b(x1.toDouble(), y2.toDouble(), z.toDouble()).func_181669_b(r, g, b, a).func_181675_d()
        r = color2 shr 16 and 255
        g = color2 shr 8 and 255
        b = color2 and 255
        a = 255
        buffer.func_181662_b(x2.toDouble(), y2.toDouble(), z.toDouble()).func_181669_b(r, g, b, a).func_181675_d()
        buffer.func_181662_b(x2.toDouble(), y1.toDouble(), z.toDouble()).func_181669_b(r, g, b, a).func_181675_d()
        tess.func_78381_a()
    }
}
