/*
 * Draws the smithing anvil's container screen: a textured panel, a progress bar whose width tracks
 * the container's progressFloat, and title and inventory labels. render draws the dimmed backdrop,
 * then the base screen, and finally calls func_191948_b with the mouse position.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.mojang.blaze3d.platform.GlStateManager

import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class ScreenSmithingAnvil(
    private val anvil: ContainerSmithingAnvil,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerSmithingAnvil>(anvil, playerInventory, name) {

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        func_191948_b(mouseX, mouseY)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        // Both minecraft and field_71446_o are null-checked; if either is null, ANVIL_GUI_TEXTURE
        // is not bound.
        minecraft?.field_71446_o?.func_110577_a(ANVIL_GUI_TEXTURE)

        val i = this.field_147003_i
        val j = this.field_147009_r
        // The panel is drawn from the field_147003_i and field_147009_r origin; the bar follows 94
        // right and 34 down, further right than in the other machine screens.
        blit(i, j, 0, 0, this.field_146999_f, this.field_147000_g)

        // Draw progress bar
        blit(i + 94, j + 34, 176, 0, getProgressLevel(), 17)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        // title!! throws when the title is null. Otherwise the title is centred at y 4, and the
        // inventory name is drawn 94 above field_147000_g.
        ScreenUtils.drawCenteredString(this.font, title!!.func_150254_d(), field_146999_f / 2, 4, 0x404040)
        this.font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), 8f, (field_147000_g - 96 + 2).toFloat(), 0x404040)
    }

    override fun shouldCloseOnEsc()
            = true

    /**
     * Multiplies progressFloat by 24 and truncates, so 0.75 yields a bar 18 wide taken from
     * texture column 176, and 1.0 yields 24.
     */
    private fun getProgressLevel()
            = (anvil.progressFloat * 24).toInt()
}
