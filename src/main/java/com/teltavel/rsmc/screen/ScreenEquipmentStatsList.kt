/*
 * Renders a scrolling column of skill bonuses, 88 by 112 with rows 18 pixels tall, one row per
 * pair the getStats lambda returns. getSize and renderElement each call the lambda again, so the
 * list follows live data. Clicks and mouse-over do nothing.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.RenderUtils

class ScreenEquipmentStatsList(xPos: Int, yPos: Int, private val getStats: () -> List<Pair<SkillBase, Int>>) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, STAT_HEIGHT) {
    override fun getSize(): Int {
        return getStats().count()
    }

    override fun elementClicked(index: Int, button: Int) {

    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        // getOrNull skips an index past the end of the list, which can occur if the stats shrink
        // between getSize and drawing.
        getStats().getOrNull(index)?.let { (skill, stat) ->
            val bonus = if(stat < 0) "$stat" else "+$stat"
            val color = if(stat < 0) Colors.COLOR_DARK_RED else Colors.COLOR_DARK_GREEN
            RenderUtils.drawScaledFitText(bonus, 1f, WIDTH - 4, x + 2, y + 5, color)
            // The skill name starts 34 pixels right of the number and is fitted into the remaining
            // 50 pixels (88 - 4 - 34).
            RenderUtils.drawScaledFitText(skill.displayName.func_150254_d(), 1f, WIDTH - 4 - 34, x + 2 + 34, y + 5, color)

        }

    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
    }

    companion object {
        private const val WIDTH = 88
        private const val HEIGHT = 112
        private const val STAT_HEIGHT = 18
    }
}
