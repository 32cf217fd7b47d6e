/*
 * Skill-guide entry for a cooking recipe. Its tooltip lists the recipe inputs under a cooking
 * hint, and its notification names the first output. render draws that output's icon with a count
 * overlay, the required level coloured by whether the player's effective skill level reaches it,
 * and the output's name beside it.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

class CookingGuide(recipe: CookingRecipe) : Guide {
    override val tooltip = Tooltip(listOf<TooltipItem>(
        TooltipTextComponent(StringTextComponent("Cook over a fire")),
        TooltipItemStacks(recipe.inputs)
    ))
    override val level = recipe.requirements.level
    /**
     * The message is rebuilt from the output's display name on every read rather than stored.
     */
    override val notification: ITextComponent? get() {
        val component = output.func_200301_q()
        return StringTextComponent("You can now cook ${component.func_150254_d()}")
    }

    /**
     * first() throws NoSuchElementException for a recipe with no outputs, so construction fails.
     */
    private val output: ItemStack = recipe.outputs.first()

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        // The icon is inset one pixel from the entry's corner.
        val xRender = x + 1
        val yRender = y + 1
        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        val minecraft = Minecraft.func_71410_x()
        val itemRenderer = minecraft.func_175599_af()
        RenderHelper.func_74520_c()
        // The item's own font is used when it supplies one, otherwise the default font; only the
        // stack-count overlay uses it.
        val font = output.func_77973_b().getFontRenderer(output) ?: fontRenderer
        itemRenderer.func_180450_b(output, xRender, yRender)
        // The count is drawn only for stacks of more than one, so a single item shows no number.
        if (output.func_190916_E() > 1) {
            itemRenderer.func_180453_a(font, output, xRender, yRender, output.func_190916_E().toString())
        }

        // A negative level displays as 0 and is compared as 0.
        val level = level.coerceAtLeast(0)

        val playerHasLevel = screen.skill.effectiveLevel >= level
        val levelString = level.toString()
        val levelWidth = fontRenderer.func_78256_a(levelString)

        // The level text is right-aligned so its right edge sits at x + 38; a string 12 pixels
        // wide starts at x + 26.
        fontRenderer.func_211126_b(levelString, (x + 38).toFloat() - levelWidth, y.toFloat() + 5,
            if (playerHasLevel) Colors.COLOR_DARK_GREEN else Colors.COLOR_DARK_RED)

        val component = output.func_200301_q()

        // The name starts at x + 42, just past the level column, with 120 passed as the fit width.
        RenderUtils.drawScaledFitText(component.func_150254_d(), 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
