/*
 * Draws the artisan table's crafting screen with CRAFTING_GUI_TEXTURE as the background. A
 * left-to-right progress bar is sized from the container's progressFloat, and the title and player
 * inventory labels sit on top. Nothing is cached, so each background pass reflects the container's
 * current progress.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class ScreenCraftingArtisanTable(
        private val artisanTable: ContainerArtisanTable,
        playerInventory: PlayerInventory,
        name: ITextComponent
) : ContainerScreen<ContainerArtisanTable>(artisanTable, playerInventory, name) {

    override fun shouldCloseOnEsc(): Boolean {
        return true
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        func_191948_b(mouseX, mouseY)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        this.minecraft?.field_71446_o?.func_110577_a(CRAFTING_GUI_TEXTURE)
        blit(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g)
        val staminaBar = getProgressLevel()
        // The bar starts at 94, 34 inside the background, further right than the compost bin's.
        // For example, progressFloat 0.25 gives a strip 6 pixels wide and 17 tall from texture
        // column 176.
        blit(field_147003_i + 94, field_147009_r + 34, 176, 0, staminaBar, 17)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, this.title.func_150254_d(), this.field_146999_f / 2, 4, 4210752)
        this.font.func_211126_b(this.field_213127_e.func_145748_c_().func_150254_d(), 8.0f, (this.field_147000_g - 96 + 2).toFloat(), 4210752)
    }

    private fun getProgressLevel(): Int {
        val progressIn: Float = artisanTable.progressFloat
        // 24 is the full bar width. The result is truncated, so 0.99 gives 23.
        return (progressIn * 24).toInt()
    }
}
