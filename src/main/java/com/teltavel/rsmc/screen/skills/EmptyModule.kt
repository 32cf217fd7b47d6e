/*
 * A do-nothing SkillGuiModule that fills unused cells of the skill grid: it draws nothing, has an
 * empty tooltip and reports every click as unhandled.
 */
package com.teltavel.rsmc.screen.skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

object EmptyModule : SkillGuiModule {
    override val color: String
        get() = "#FFFFFFFF"

    override fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer) {
    }

    override fun tooltip(): List<String> {
        return emptyList()
    }

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean {
        return false
    }
}
