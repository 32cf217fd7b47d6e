/*
 * Draws a bank container screen at a fixed 176 by 240 size, centred on the window. The foreground
 * shows the neighbouring page numbers with wrap-around, the bank title and the player inventory
 * title. After the normal container render, each slot whose stack has a tag is drawn again. Where
 * the tag's Count value is above 1, an abbreviated count in a colour for its magnitude is overlaid
 * at half scale.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.container.ContainerBank
import com.teltavel.rsmc.util.NumberUtils
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class ScreenBank(
    private val bank: ContainerBank,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerBank>(bank, playerInventory, name) {

    init {
        field_146999_f  = 176
        field_147000_g  = 240
    }
    override fun isPauseScreen(): Boolean {
        return false
    }
    override fun func_146976_a(
        partialTicks: Float,
        mouseX: Int,
        mouseY: Int
    ) {
        GlStateManager.color4f(1F, 1F, 1F, 1F)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GUI_TEXTURE)
        // Centres the texture: for example, a window width of 400 gives a left edge of
        // (400-176)/2=112.
        val guiLeft = (this.width - this.field_146999_f) / 2
        val guiTop  = (this.height - this.field_147000_g) / 2

        this.blit(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        val currentPage = bank.bankInventory.currentPageIndex+1
        val total = bank.bankInventory.getTotalPages()
        // currentPageIndex is zero-based and currentPage is one-based. With 5 pages, page 1 shows
        // 5 and 2, and page 5 shows 4 and 1. With a single page both sides show 1.
        val prev = if(currentPage-1 == 0) total else currentPage-1
        val next = if(currentPage+1 > total) 1 else currentPage+1

        // Left
        ScreenUtils.drawCenteredString(font, "$prev", 16, 148, 0x404040)

        // Right
        ScreenUtils.drawCenteredString(font, "$next", 160, 148, 0x404040)

        // Bank name
        val s = title.func_150254_d()
        ScreenUtils.drawCenteredString(font, s, field_146999_f / 2, 4, Colors.COLOR_YELLOW)

        // Player inventory text
        val s1 = field_213127_e.func_145748_c_().func_150254_d()
        // 240-96+4 is 148, the same y as the page numbers.
        ScreenUtils.drawCenteredString(font, s1, field_146999_f / 2, field_147000_g - 96 + 4, 0x404040)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        // Counts are drawn after the container so they sit on top of the slots, and func_191948_b
        // runs last so its output is not covered by them.
        super.render(mouseX, mouseY, partialTicks)

        drawNotedItems()

        this.func_191948_b(mouseX, mouseY)
    }

    /**
     * The thresholds match the colour choice in drawNotedItems, so each suffix has its own colour.
     */
    private fun abbreviate(count: Int): String {
        return if (count >= 1_000_000_000) {
            "${NumberUtils.floorToNearest(count / 1_000_000_000.0, 1.0).toInt()}b"
        } else if (count >= 1_000_000) {
            "${NumberUtils.floorToNearest(count / 1_000_000.0, 1.0).toInt()}m"
        } else if (count >= 1_000) {
            "${NumberUtils.floorToNearest(count / 1_000.0, 1.0).toInt()}k"
        } else {
            count.toString()
        }
    }

    private fun drawNotedItems() {
        val left = (this.width - this.field_146999_f) / 2
        val top  = (this.height - this.field_147000_g) / 2

        GlStateManager.translatef(0f, 0f, 32f)
        GlStateManager.color3f(1f, 1f, 1f)
        RenderHelper.func_74520_c()

        // Raised so the count text draws over item icons. It is reset to 0 at the end so later
        // drawing is unaffected.
        this.blitOffset = 200
        this.itemRenderer.field_77023_b = 200f

        // Covers every slot of the container, the player's slots included. Stacks without a tag
        // are skipped.
        for(slot in field_147002_h.field_75151_b) {
            val stack = slot.func_75211_c()

            // has count
            stack.func_77978_p()?.let { nbt ->

                val count = nbt.func_74762_e("Count")

                val xPos = slot.field_75223_e + left
                val yPos = slot.field_75221_f + top

                val fontRenderer = stack.func_77973_b().getFontRenderer(stack) ?: font
                // The item is drawn with an empty text argument, and its count is drawn separately
                // below.
                itemRenderer.func_180453_a(fontRenderer, stack, xPos, yPos, "")

                // Counts of 0 or 1 get no label.
                if(count > 1) {
                    val text = abbreviate(count)

                    GlStateManager.disableLighting()
                    GlStateManager.disableDepthTest()
                    GlStateManager.disableBlend()

                    // For example, 999 is white, 1000 is green with a k suffix, 1000000 is magenta
                    // with m and 1000000000 is orange with b.
                    val color = if(count >= 1_000_000_000) {
                        Colors.COLOR_ORANGE
                    } else if(count >= 1_000_000) {
                        Colors.COLOR_MAGENTA
                    } else if(count >= 1_000) {
                        Colors.COLOR_GREEN
                    } else {
                        Colors.COLOR_WHITE
                    }

                    // The half-scale text is centred 9 pixels right of the slot's x and 12 pixels
                    // below its y.
                    RenderUtils.drawCenteredScaledText(0.5F, text, xPos + 9, yPos + 12, color)

                    GlStateManager.enableBlend()
                    GlStateManager.enableLighting()
                    GlStateManager.enableDepthTest()
                    GlStateManager.enableBlend()
                }
            }
        }

        this.blitOffset = 0
        this.itemRenderer.field_77023_b = 0f
    }

    override fun shouldCloseOnEsc(): Boolean {
        return true
    }
}
