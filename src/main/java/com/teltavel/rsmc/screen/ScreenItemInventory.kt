/*
 * Shows a container for an item's own inventory on a 176 by 184 background. It draws one slot
 * frame per slot of itemStackInventory, so the visible grid matches that inventory's size. Rows
 * hold nine frames, and a last partial row is only as wide as the remaining count. The title and
 * player inventory labels are drawn on top, and the screen does not pause the game.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerItemInventory
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent
import kotlin.math.ceil
import kotlin.math.min

class ScreenItemInventory(private val containerItemInventory: ContainerItemInventory, playerInventory: PlayerInventory, name: ITextComponent) : ContainerScreen<ContainerItemInventory>(containerItemInventory, playerInventory, name) {

    override fun isPauseScreen(): Boolean {
        return false
    }


    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GUI_TEXTURE)

        val guiLeft = (this.width - this.field_146999_f) / 2
        val guiTop = (this.height - this.field_147000_g) / 2
        this.blit(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g)
        // Draw a slot background for each inventory slot, nine per row
        val slots = containerItemInventory.itemStackInventory.slots
        // With 20 slots, ceil(20 / 9.0) gives 3 rows. With 0 slots the loop runs zero times and
        // only the background is drawn.
        for (y in 0 until ceil(slots.div(9.0)).toInt()) {
            val slotsLeft = slots - (9 * y)
            // For the third row of 20 slots, slotsLeft is 20 - 18 = 2, so only two frames are
            // drawn.
            val length = min(slotsLeft, 9)
            for (x in 0 until length) {
                // Each frame is 18 by 18, taken from texture position 176, 0, with the first one
                // at 7, 11 inside the background.
                this.blit(x * 18 + guiLeft + 7, y * 18 + guiTop + 11, 176, 0, 18, 18)
            }
        }
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, this.title.func_150254_d(), this.field_146999_f / 2, 4, 4210752)
        this.font.func_211126_b(this.field_213127_e.func_145748_c_().func_150254_d(), 8.0f, (this.field_147000_g - 96 + 2).toFloat(), 4210752)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        func_191948_b(mouseX, mouseY)
    }

    override fun shouldCloseOnEsc(): Boolean {
        return true
    }


    init {
        // The background blit and the corner calculations in this class read these sizes. 184
        // leaves room for the item grid above the player inventory label, which is drawn at 184 -
        // 94.
        this.field_146999_f = 176
        this.field_147000_g = 184
    }
}
