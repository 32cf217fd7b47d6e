/*
 * Draws one fixed item stack as a guide entry's icon.
 */
package com.teltavel.rsmc.skill.guide.render

import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.gui.screen.Screen
import net.minecraft.item.ItemStack

class GuideRendererItemStack(private val mItemStack: ItemStack) : GuideRenderer {

    override fun render(screen: Screen, xLeft: Int, yOffset: Int) {
        // Shifts the stack 2 pixels right and 1 pixel down from the given corner.
        RenderUtils.drawItemStack(mItemStack, xLeft + 2, yOffset + 1)
    }
}
