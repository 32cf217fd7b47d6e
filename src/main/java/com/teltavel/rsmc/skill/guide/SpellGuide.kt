/*
 * Presents one spell as a guide row. The row shows the spell's required Magic level, coloured by
 * whether the screen's skill level meets it, then the spell icon and name. The tooltip is built
 * once at construction from the spell's description lines followed by its runes. The level and the
 * unlock notification are read from the spell each time they are accessed.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.magic.spells.MagicSpell
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.ITooltipItem
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class SpellGuide(private val spell: MagicSpell): Guide {
    override val level: Int
        get() = spell.requirements.getRequirement(Skills.MAGIC)?.level ?: 0

    override val notification: StringTextComponent
        get() = StringTextComponent("You can now cast ${spell.name}!")

    override val tooltip: Tooltip

    init {
        val items = ArrayList<ITooltipItem>()

        for(string in spell.description) {
            items.add(TooltipTextComponent(StringTextComponent(string)))
        }

        val runes = spell.runes

        // The rune row is added only when the spell has runes, so a rune-free spell gets a
        // text-only tooltip.
        if(runes.isNotEmpty()) {
            items.add(TooltipItemStacks(runes.toTypedArray()))
        }

        tooltip = Tooltip(items)
    }

    @OnlyIn(Dist.CLIENT)
    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        Minecraft.func_71410_x().field_71446_o.func_110577_a(spell.spellIcon)

        // A 16x16 texture size means the whole icon file is drawn, unlike the 256x256 sheets
        // sampled by the other guides.
        AbstractGui.blit(x + 2, y + 1, 0f, 0f, 16, 16, 16, 16)

        // A negative requirement is shown and compared as 0.
        val level = level.coerceAtLeast(0)
        // For example, requirement 25 with effective level 30 draws 25 in dark green, while an
        // effective level of 20 draws it in dark red.
        val playerHasLevel = screen.skill.effectiveLevel >= level

        val levelString = level.toString()
        val fontRenderer = Minecraft.func_71410_x().field_71466_p

        val levelWidth = fontRenderer.func_78256_a(levelString)

        // Subtracting levelWidth makes the number end at x + 38 whatever its digit count, just
        // left of the name at x + 42.
        fontRenderer.func_211126_b(levelString, (x + 38).toFloat() - levelWidth, y.toFloat() + 5, if(playerHasLevel) Colors.COLOR_DARK_GREEN else Colors.COLOR_DARK_RED)

        RenderUtils.drawScaledFitText(spell.name, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
