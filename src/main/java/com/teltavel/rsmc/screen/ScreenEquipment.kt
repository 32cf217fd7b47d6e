/*
 * Shows the equipment container on a 176 by 244 background. The fighting style name is drawn in
 * red, and a scrolling list of worn stat bonuses sits beside the slots. The list gets a lambda
 * that asks CombatCalculator for the worn stats of playerInventory.field_70458_d whenever it needs
 * them, so the figures follow the current gear. Both rendering and scrolling compute the
 * background's top-left corner again from the screen size and pass it to the list, which keeps the
 * list's drawing and hit testing lined up with the background.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class ScreenEquipment(private val equipment: ContainerEquipment, playerInventory: PlayerInventory, name: ITextComponent) : ContainerScreen<ContainerEquipment>(equipment, playerInventory, name) {
    private val statsList: ScreenEquipmentStatsList = ScreenEquipmentStatsList(80, 14) { CombatCalculator.getWornStats(playerInventory.field_70458_d) }

    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val xEdge = (this.width - this.field_146999_f) / 2
        val yEdge = (this.height - this.field_147000_g) / 2
        // Scroll events go only to the stats list. Its result is returned unchanged, so the
        // superclass never handles the scroll.
        return statsList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)
    }

    override fun isPauseScreen(): Boolean {
        return false
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GUI_TEXTURE)

        val guiLeft = (this.width - this.field_146999_f) / 2
        val guiTop = (this.height - this.field_147000_g) / 2
        this.blit(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, this.title.func_150254_d(), this.field_146999_f / 2, 4, 4210752)
        // This is read through equipment.equipment on every frame, so a change of fighting style
        // shows on the next draw.
        val fightingStyle = equipment.equipment.fightingStyle.getDisplayName().func_150254_d()
        ScreenUtils.drawCenteredString(font, fightingStyle, this.field_146999_f / 2, 136 , Colors.COLOR_RED)
        this.font.func_211126_b(this.field_213127_e.func_145748_c_().func_150254_d(), 8.0f, (this.field_147000_g - 96 + 2).toFloat(), 4210752)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        val xEdge = (this.width - this.field_146999_f) / 2
        val yEdge = (this.height - this.field_147000_g) / 2
        // The list is drawn after super.render, so it appears over the background and slots.
        statsList.drawScreen(xEdge, yEdge, mouseX, mouseY, this.width, this.height)
        func_191948_b(mouseX, mouseY)
    }

    override fun shouldCloseOnEsc(): Boolean {
        return true
    }

    init {
        // The background blit and every corner calculation in this class read these two sizes.
        this.field_146999_f = 176
        this.field_147000_g = 244
    }
}
