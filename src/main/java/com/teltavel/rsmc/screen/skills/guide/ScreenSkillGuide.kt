/*
 * Centres a fixed 256 by 200 panel and draws two scrolling lists in it, both read from the skill's
 * current guide. The screen's state is the chosen category, which the category list sets on a
 * click, and the hovered guide. Each frame, render checks the category, clears hoveredGuide, draws
 * the category list and then the guide list (whose mouse-over sets hoveredGuide), draws the
 * widgets and finally the tooltip. Mouse clicks and scrolls go to the two lists in that same
 * order.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.screen.ScreenAccess
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.util.RenderUtils

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.screen.Screen
import net.minecraft.util.text.ITextComponent

/**
 * Lists the categories of the skill's guide on the left and the guides of the selected category
 * on the right; hovering a guide shows its tooltip. Closing goes back to the skills screen.
 */
class ScreenSkillGuide(private val parent: ScreenSkills, val skill: Skill, title: ITextComponent) : Screen(title), ScreenAccess {
    private val xSize = 256
    private val ySize = 200

    /**
     * This is a getter, so every list call reads the skill's guide afresh and follows any change
     * to its categories.
     */
    private val skillGuide: SkillGuide
        get() = skill.skillBase.skillGuide

    /**
     * render puts this back to GENERAL whenever the guide no longer lists it.
     */
    private var category = SkillGuide.GENERAL

    /**
     * Set while the guide list draws, so the tooltip is drawn last, over everything else.
     */
    private var hoveredGuide: Guide? = null

    /**
     * Tooltip.render raises this to 300 while it draws and sets it back to 0.
     */
    override var zLevel = 0f

    /**
     * Lets Tooltip reach the protected fillGradient through ScreenAccess, with the six arguments
     * passed on in the same order.
     */
    override fun drawGradRect(x1: Int, x2: Int, y1: Int, y2: Int, c1: Int, c2: Int) =
        super.fillGradient(x1, x2, y1, y2, c1, c2)

    private val categoryList = object : RSMCGuiScrollingList(8, 20, CATEGORY_WIDTH, LIST_HEIGHT, 14) {
        override fun getSize() = skillGuide.categories.size

        override fun elementClicked(index: Int, button: Int) {
            // getOrNull leaves the category unchanged for an index outside the list.
            skillGuide.categories.getOrNull(index)?.let { category = it }
        }

        override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        }

        override fun renderElement(index: Int, x: Int, y: Int) {
            // An index outside the list draws nothing. The name is fitted within CATEGORY_WIDTH -
            // 4 and drawn 2 pixels in from the left.
            val name = skillGuide.categories.getOrNull(index) ?: return
            // The selected category is yellow.
            val color = if (name == category) Colors.COLOR_YELLOW else Colors.COLOR_WHITE
            RenderUtils.drawScaledFitText(name, 1f, CATEGORY_WIDTH - 4, x + 2, y + 3, color)
        }
    }

    private val guideList = object : RSMCGuiScrollingList(CATEGORY_WIDTH + 12, 20, GUIDE_WIDTH, LIST_HEIGHT, 20) {
        override fun getSize() = skillGuide.getGuides(category).size

        override fun elementClicked(index: Int, button: Int) {
        }

        override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
            // This is the only place hoveredGuide becomes non-null. An index outside the list
            // gives null.
            hoveredGuide = skillGuide.getGuides(category).getOrNull(index)
        }

        override fun renderElement(index: Int, x: Int, y: Int) {
            // Each guide draws its own row, given this screen and the row's corner.
            skillGuide.getGuides(category).getOrNull(index)?.render(this@ScreenSkillGuide, x, y)
        }
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        // For example, a 480 by 240 screen gives xEdge (480 - 256) / 2 = 112 and yEdge (240 - 200)
        // / 2 = 20.
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2

        AbstractGui.fill(xEdge, yEdge, xEdge + xSize, yEdge + ySize, 0xE0101010.toInt())
        // Joins the skill's formatted name and this screen's formatted title with a dash.
        val title = "${skill.skillBase.displayName.func_150254_d()} - ${this.title.func_150254_d()}"
        ScreenUtils.drawCenteredString(font, title, width / 2, yEdge + 6, Colors.COLOR_WHITE)

        // A category that is no longer listed falls back to the first one.
        if (category !in skillGuide.categories) category = SkillGuide.GENERAL

        // Clearing this before the lists draw keeps a guide hovered in an earlier frame from
        // keeping its tooltip once the mouse leaves it.
        hoveredGuide = null
        categoryList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)
        guideList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)
        super.render(mouseX, mouseY, partialTicks)

        // Drawn after the lists and the widgets so it lies over them. A guide with no tooltip
        // shows nothing.
        hoveredGuide?.tooltip?.render(this, mouseX, mouseY)
    }

    /**
     * Because of the short-circuit, a click the category list takes never reaches the guide list
     * or the widgets.
     */
    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // The lists act on what was hovered at the last draw.
        return categoryList.mouseClicked(button) || guideList.mouseClicked(button) || super.mouseClicked(mouseX, mouseY, button)
    }

    /**
     * Uses the same edge formula as render, so the areas that take scrolls match where the lists
     * are drawn. Nothing is passed to super.
     */
    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        return categoryList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount) ||
                guideList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)
    }

    /**
     * Reopens the skills screen instead of closing to the game.
     */
    override fun onClose() {
        Minecraft.func_71410_x().func_147108_a(parent)
    }

    override fun isPauseScreen() = false

    companion object {
        /**
         * Together with the list offsets 8 and CATEGORY_WIDTH + 12, the widths add up to 8 + 72 +
         * 12 + 164 + 8 = 256, which is xSize.
         */
        private const val CATEGORY_WIDTH = 72
        private const val GUIDE_WIDTH = 164
        private const val LIST_HEIGHT = 172
    }
}
