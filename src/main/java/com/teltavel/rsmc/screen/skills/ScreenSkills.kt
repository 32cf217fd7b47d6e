/*
 * Shows the player's skills as a grid of 3 columns by 10 rows of modules on a centred background
 * panel, with the combat level underneath. The grid is built once in init from the player's skill
 * set. Each skill goes in the cell given by its coordinates, two total cells sit in the bottom
 * row, and every other cell holds EmptyModule. Each frame, render draws the background, the
 * window, the modules, and then the hover highlight and tooltip. Clicks are routed through
 * getModule, which maps screen coordinates to a cell index, and on to that module's click; clicks
 * outside any cell go to the base Screen.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.eventhandler.DECIMAL_FORMAT
import com.teltavel.rsmc.screen.ScreenAccess
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent

class ScreenSkills(private val thePlayer: PlayerEntity) : Screen(StringTextComponent("Skills")), ScreenAccess {
    private val xSize = 122
    private val ySize = 213

    /**
     * Thirty cells in row-major order, indexed column + row * 3, filled once in init.
     */
    private val skillBoxes: Array<SkillGuiModule>

    override var zLevel = 0f

    override fun drawGradRect(x1: Int, x2: Int, y1: Int, y2: Int, c1: Int, c2: Int) =
        super.fillGradient(x1, x2, y1, y2, c1, c2)

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        // Integer division centres the 122x213 panel; for example, a screen 400 wide gives xEdge
        // (400 - 122) / 2 = 139.
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        renderWindow(xEdge, yEdge)
        renderSkills(mouseX, mouseY, xEdge, yEdge)
        // Drawn last so the highlight and tooltip sit over the skill icons.
        drawMouseOver(mouseX, mouseY, xEdge, yEdge)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val module = getModule(mouseX.toInt(), mouseY.toInt())
        if (module != null) {
            // The module's result is returned directly, so a click on an EmptyModule cell, or with
            // a button the module ignores, reports false and never reaches super.
            return module.click(this, thePlayer, button)
        }
        return super.mouseClicked(mouseX, mouseY, button)
    }

    private fun renderWindow(xEdge: Int, yEdge: Int) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        getMinecraft().field_71446_o.func_110577_a(SKILLS_BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(font, I18n.func_135052_a("gui.skills"), width / 2, yEdge + 6, 0x404040)
        ScreenUtils.drawCenteredString(
            font, "Combat Level: ${thePlayer.getRsmc().skills.combatLevel}",
            width / 2, yEdge + 200, 0x404040
        )
    }

    /**
     * Uses the same geometry as getModule: cells are 34x16 with 2-pixel gaps, so column x starts
     * at xEdge + 8 + 36x and row y at yEdge + 18 + 18y. Bounds are inclusive, so an edge pixel
     * counts as inside. The result is true when a cell is hovered, but render ignores it.
     */
    private fun drawMouseOver(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int): Boolean {
        val columnStart = 8
        val boxWidth = 34
        val rowStart = 18
        val boxHeight = 16
        for (x in 0 until 3) {
            for (y in 0 until 10) {
                val xMin = xEdge + (boxWidth + 2) * x + columnStart
                val xMax = xMin + boxWidth
                if (xMin <= mouseX && xMax >= mouseX) {
                    val yMin = yEdge + (boxHeight + 2) * y + rowStart
                    val yMax = yMin + boxHeight
                    if (yMin <= mouseY && yMax >= mouseY) {
                        AbstractGui.fill(xMin, yMin, xMax, yMax, 0x30FFFFFF)
                        // getModule recomputes the edges from width and height, which gives the
                        // same values that render passed in.
                        val module = getModule(mouseX, mouseY)
                        if (module != null) {
                            val tip = module.tooltip()
                            RenderUtils.drawTooltip(this, tip, mouseX, mouseY, module.color)
                            return true
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun renderSkills(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int) {
        for (it in skillBoxes) {
            it.render(mouseX, mouseY, xEdge, yEdge, font)
        }
    }

    private fun getModule(x: Int, y: Int): SkillGuiModule? {
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        // Points outside the panel are rejected before the cell scan runs.
        if (x < xEdge || x > xEdge + xSize || y < yEdge || y > yEdge + ySize) {
            return null
        }
        val columnStart = 8
        val boxWidth = 34
        val rowStart = 18
        val boxHeight = 16
        for (column in 0 until 3) {
            for (row in 0 until 10) {
                val xMin = xEdge + (boxWidth + 2) * column + columnStart
                val xMax = xMin + boxWidth
                if (xMin <= x && xMax >= x) {
                    val yMin = yEdge + (boxHeight + 2) * row + rowStart
                    val yMax = yMin + boxHeight
                    if (yMin <= y && yMax >= y) {
                        // For example, column 2 of row 9 gives 2 + 27 = 29, the Exp cell.
                        val index = column + row * 3
                        return skillBoxes[index]
                    }
                }
            }
        }

        return null
    }

    override fun isPauseScreen() = false

    private fun createSkillBoxes(): Array<SkillGuiModule> {
        // Colours are passed as single hex-digit strings.
        val colorRed = Integer.toHexString(4)
        val colorCyan = Integer.toHexString(11)

        val skillList = thePlayer.getRsmc().skills

        // Every cell starts as EmptyModule, so cells that no skill or total claims are still
        // non-null and do nothing.
        val ret = Array<SkillGuiModule>(30) { EmptyModule }
        for (base in Skills.skills) {
            val skill = skillList.getSkill(base)
            // Coordinates are truncated to ints. A column outside 0..2 or a row outside 0..9 gives
            // an index outside 0..29 and throws. When two skills share a cell, the later one
            // replaces the earlier.
            val (xf, yf) = base.coordinates
            val x = xf.toInt()
            val y = yf.toInt()
            val index = (x + y * 3)
            ret[index] = SkillModule(colorRed, skill, this, x, y)
        }
        // Bottom row: total levels and total experience
        ret[27] = TotalModule(colorCyan, this, 0, 9, skillList, "Levels") { it.sumBy { it.currentLevel }.toString() }
        ret[29] = TotalModule(colorCyan, this, 2, 9, skillList, "Exp") {
            DECIMAL_FORMAT.format(it.sumByDouble { it.totalExperience })
        }
        return ret
    }

    /**
     * Kotlin runs initialisers in declaration order, so xSize and ySize are already set here, and
     * thePlayer is available as a constructor property.
     */
    init {
        skillBoxes = createSkillBoxes()
    }
}
