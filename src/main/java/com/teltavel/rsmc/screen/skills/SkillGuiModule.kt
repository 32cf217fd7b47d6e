package com.teltavel.rsmc.screen.skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

/**
 * One cell of the skills grid in ScreenSkills.
 */
interface SkillGuiModule {
    /**
     * Formatting code of the tooltip's first line.
     */
    val color: String

    fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer)

    fun tooltip(): List<String>

    fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean
}
