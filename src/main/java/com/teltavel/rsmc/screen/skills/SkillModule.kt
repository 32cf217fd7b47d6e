/*
 * A grid cell for one skill. It draws the skill's icon, with the effective level above the current
 * level at the cell's right edge, shows name, remaining and total experience as a tooltip, and
 * acts on clicks. Its x and y are the cell's column and row, drawn with the same 36-by-18 spacing
 * that ScreenSkills uses for hit testing.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.eventhandler.DECIMAL_FORMAT
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TrackSkillMessage
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.RenderUtils

import kotlin.math.roundToInt

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent

import org.lwjgl.opengl.GL11

class SkillModule(
    override val color: String,
    private val skill: Skill,
    private val parent: ScreenSkills,
    private val x: Int,
    private val y: Int
) : SkillGuiModule {
    override fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(skill.skillBase.skillIcon)
        // The icon fills the cell's top-left 16x16; for example, column 1, row 2 draws at xEdge +
        // 44, yEdge + 54.
        parent.blit(xEdge + 8 + x * 36, yEdge + 18 + y * 18, 0, 0, 16, 16)
        val sl = 0.75f

        val topLevel = skill.getEffectiveLevel().toString()
        val bottomLevel = skill.currentLevel.toString()
        // Widths are scaled by 0.75 to match the scaled text, so each number can be right-aligned.
        val topWidth = (font.func_78256_a(topLevel) * sl).roundToInt()
        val bottomWidth = (font.func_78256_a(bottomLevel) * sl).roundToInt()

        // Right-aligned against cell offset 33, so the text starts at 33 minus its scaled width;
        // the top number sits 1 pixel down and the bottom number 10 pixels down.
        RenderUtils.drawScaledText(sl, topLevel, xEdge + 8 + x * 36 + (16 + 16 + 1) - topWidth, yEdge + 18 + y * 18 + 1, Colors.COLOR_RED)
        RenderUtils.drawScaledText(sl, bottomLevel, xEdge + 8 + x * 36 + (16 + 16 + 1) - bottomWidth, yEdge + 18 + y * 18 + 10, Colors.COLOR_RED)

        val rectStartX = xEdge + 8 + x * 36 + 33
        val rectStartY =yEdge + 18 + y * 18 + 8
        // A one-pixel grey rule between the two numbers, as wide as the bottom number.
        AbstractGui.fill(rectStartX - bottomWidth, rectStartY , rectStartX, rectStartY + 1, 0xFF666666.toInt())
    }

    override fun tooltip(): List<String> {
        val tempList = ArrayList<String>()
        tempList.add("${skill.skillBase.displayName.func_150254_d()} - Level ${skill.currentLevel}")
        tempList.add("${DECIMAL_FORMAT.format(skill.getExpTilNextLevel())} Xp to Lvl")
        // The § prefix followed by a hex digit is a formatting code that colours only this line.
        tempList.add("§${Integer.toHexString(11)}${DECIMAL_FORMAT.format(skill.totalExperience)} Total Xp")
        return tempList
    }

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean {
        when (mouseButton) {
            // A left click without shift opens the guide for this skill and passes this screen
            // along; a shift-left click falls through and returns false.
            0 -> if (!Screen.hasShiftDown()) {
                Minecraft.func_71410_x()
                    .func_147108_a(ScreenSkillGuide(skills, skill, StringTextComponent("Skill Guide")))
                return true
            }
            1 -> {
                // The tracked state is toggled locally, and a TrackSkillMessage for the same skill
                // is then sent to the server.
                player.getRsmc().skills.toggleTracked(skill.skillBase)
                RSMCPacketHandler.sendToServer(TrackSkillMessage(skill.skillBase))
                return true
            }
        }
        return false
    }
}
