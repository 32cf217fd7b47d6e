/*
 * A grid cell that draws a "Total" heading above its label and, on hover, shows a value that the
 * supplied formatter computes from every registered skill. It draws no icon and ignores clicks.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

class TotalModule(
    override val color: String,
    private val parent: ScreenSkills,
    private val x: Int,
    private val y: Int,
    private val skillList: SkillSet,
    private val label: String,
    private val formatter: (skills: List<Skill>) -> String
) : SkillGuiModule {
    override fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer) {
        // Text is centred on xEdge + 24 + 36x and placed at 20*y, not the 18-pixel row pitch; for
        // row 9 both give yEdge + 180, the top of that cell.
        parent.drawCenteredString(font, "Total", xEdge + 24 + x * 36, yEdge + 20 * y, Colors.COLOR_RED)
        parent.drawCenteredString(font, label, xEdge + 24 + x * 36, yEdge + 8 + 20 * y, Colors.COLOR_RED)
    }

    override fun tooltip(): List<String> {
        val tip = ArrayList<String>()
        // Skills are looked up on every hover, so the total follows the current skill set.
        val mapped = Skills.skills.map { skillList.getSkill(it) }
        val tot = formatter.invoke(mapped)
        tip.add(
            "$tot ${label}"
        )
        return tip
    }

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean {
        return false
    }
}
