/*
 * Draws a shop screen on a 176 by 240 panel that shows the player's gold and the shop's stock.
 * Slots whose stack has a tag are treated as virtual stock. Each one is drawn again on top of the
 * normal slot contents, with a scaled, colour-coded count read from the tag. render runs these
 * steps in order: backdrop, base screen, virtual items, then func_191948_b. The virtual items
 * therefore land above what the base screen drew.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.util.NumberUtils
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class ScreenShop(
    private val shop: ContainerShop,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerShop>(shop, playerInventory, name) {
    /**
     * field_146999_f and field_147000_g serve as the panel's width and height for centring, the
     * texture blit and label placement.
     */
    init {
        field_146999_f = 176
        field_147000_g = 240
    }

    override fun isPauseScreen()
            = false

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GUI_TEXTURE)
        // The panel is centred by hand, so a 480-wide window gives a left edge of (480 - 176) / 2
        // = 152.
        val i = (this.width - this.field_146999_f) / 2
        val j = (this.height - this.field_147000_g) / 2
        this.blit(i, j, 0, 0, this.field_146999_f, this.field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), field_146999_f / 2, 4, Colors.COLOR_YELLOW)
        // The coin count is read fresh from the player's getRsmc() data on every call, so it
        // follows changes while the screen is open.
        val player = field_213127_e.field_70458_d
        val playerGold = player.getRsmc().goldPieces
        // With a height of 240 the coin line sits at y 140 and the inventory name at y 148.
        font.func_211126_b("Coins: $playerGold", 8f, field_147000_g - 100f, 0x404040)
        font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), 8f, field_147000_g - 96f + 4, 0x404040)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        drawVirtualItems()
        func_191948_b(mouseX, mouseY)
    }

    /**
     * Picks the largest unit the value reaches, divides by it, converts to an Int and appends a
     * suffix. For example, 1,500,000 is divided by 1e6, which gives 1.5 before
     * NumberUtils.floorToNearest and toInt, then gets "m". Values under 1000 print unchanged.
     */
    private fun abbreviate(value: Int): String {
        return when {
            value >= 1000000000 -> NumberUtils.floorToNearest(value / 1e9, 1.0).toInt().toString() + "b"
            value >= 1000000 -> NumberUtils.floorToNearest(value / 1e6, 1.0).toInt().toString() + "m"
            value >= 1000 -> NumberUtils.floorToNearest(value / 1e3, 1.0).toInt().toString() + "k"
            else -> value.toString()
        }
    }

    private fun drawVirtualItems() {
        val left = (width - field_146999_f) / 2
        val top = (height - field_147000_g) / 2
        GlStateManager.translatef(0f, 0f, 32f)
        GlStateManager.color3f(1f, 1f, 1f)
        RenderHelper.func_74520_c() // enable item lighting
        // Both offsets are set back to 0 after the loop, so later drawing on this screen is not
        // lifted.
        blitOffset = 200 // draw above the slot contents
        itemRenderer.field_77023_b = 200f
        for (slot in field_147002_h.field_75151_b) {
            val stack = slot.func_75211_c()
            // Stacks without a tag are skipped entirely and keep only their normal slot rendering.
            val tag = stack.func_77978_p() ?: continue
            // The displayed count comes from the tag's "Count" entry, not from the stack's own
            // size, so it can exceed a normal stack limit.
            val count = tag.func_74762_e("Count")
            val x = slot.field_75223_e + left
            val y = slot.field_75221_f + top
            val font = stack.func_77973_b().getFontRenderer(stack) ?: this.font
            // An empty string is passed as the overlay text, and the real count label is drawn
            // separately below.
            itemRenderer.func_180453_a(font, stack, x, y, "")
            // Counts of 1 or less get no label at all.
            if (count <= 1)
                continue
            val text = abbreviate(count)
            GlStateManager.disableLighting()
            GlStateManager.disableDepthTest()
            GlStateManager.disableBlend()
            // The colour tiers use the same thresholds as abbreviate, so the suffix and colour
            // always agree, e.g. 5,000 shows a green "5k".
            val color = when {
                count >= 1_000_000_000 -> Colors.COLOR_ORANGE
                count >= 1_000_000 -> Colors.COLOR_MAGENTA
                count >= 1_000 -> Colors.COLOR_GREEN
                else -> Colors.COLOR_WHITE
            }
            // The text is drawn at half scale, centred 9 right and 12 down from the slot's corner.
            RenderUtils.drawCenteredScaledText(0.5f, text, x + 9, y + 12, color)
            GlStateManager.enableBlend()
            GlStateManager.enableLighting()
            GlStateManager.enableDepthTest()
            GlStateManager.enableBlend()
        }
        blitOffset = 0
        itemRenderer.field_77023_b = 0f
    }

    override fun shouldCloseOnEsc() = true
}
