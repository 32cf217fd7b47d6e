/*
 * Draws the charming table's container screen: a background texture with a vertical progress bar
 * taken from the container's progressFloat, an icon for each charm button that holds a charm, and
 * the selected charm's icon at the currentCharm slot. It also shows a tooltip for whichever of
 * these slots field_147006_u points to. The order in render puts the icons after the superclass
 * pass and the charm tooltips last, so each layer is drawn over the one before. The container is
 * read again on every frame, and the screen keeps no state of its own.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.util.text.ITextComponent

class ScreenCharmingTable(
        private val charmingTable: ContainerCharmingTable,
        playerInventory: PlayerInventory,
        name: ITextComponent
) : ContainerScreen<ContainerCharmingTable>(charmingTable, playerInventory, name){

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        drawButtonSlots()
        func_191948_b(mouseX, mouseY)
        renderButtonTooltip(mouseX, mouseY)
    }

    /**
     * Compares field_147006_u by reference with each charm button, and then with currentCharm. A
     * button whose getCharmInSlot result is null shows no tooltip. The withIndex position is
     * passed to getCharmInSlot, so the order of charmButtons must match the container's charm
     * indexing.
     */
    private fun renderButtonTooltip(mouseX: Int, mouseY: Int) {
        for ((index, slot) in charmingTable.charmButtons.withIndex()) {
            if (this.field_147006_u === slot) {
                val charm = charmingTable.getCharmInSlot(index)
                if (charm != null) {
                    renderTooltip(charm.tooltip, mouseX, mouseY)
                }
            }
        }

        // selectedCharm supplies the charm and currentCharm the slot it is shown at. When
        // selectedCharm is null, nothing is shown there.
        charmingTable.selectedCharm?.let { charm ->
            if (this.field_147006_u === charmingTable.currentCharm) {
                renderTooltip(charm.tooltip, mouseX, mouseY)
            }
        }
    }

    private fun drawButtonSlots() {
        for ((index, slot) in charmingTable.charmButtons.withIndex()) {
            val charm = charmingTable.getCharmInSlot(index)
            if (charm != null) {
                // The icon position is the slot's own offsets added to field_147003_i and
                // field_147009_r, the same corner the background blit starts at.
                itemRenderer.func_184391_a(Minecraft.func_71410_x().field_71439_g, charm.itemIcon, this.field_147003_i + slot.field_75223_e, this.field_147009_r + slot.field_75221_f)
            }
        }
        charmingTable.selectedCharm?.let { charm ->
            itemRenderer.func_184391_a(Minecraft.func_71410_x().field_71439_g, charm.itemIcon, this.field_147003_i + charmingTable.currentCharm.field_75223_e, this.field_147009_r + charmingTable.currentCharm.field_75221_f)
        }
    }

    override fun shouldCloseOnEsc(): Boolean {
        return true
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        this.minecraft?.field_71446_o?.func_110577_a(GUI_TEXTURE)
        blit(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g)
        // The progress bar fills upwards from the bottom of its 54 pixel area
        val progress = getProgressLevel()
        // With progressFloat 0.5 the height is 27. The strip is drawn 16 + 27 = 43 pixels below
        // field_147009_r and uses texture rows 27 to 53 at column 176, so the filled part stays
        // anchored at the bottom.
        blit(field_147003_i + 30, field_147009_r + 16 + (54 - progress), 176, 54 - progress, 8, progress)
    }

    private fun getProgressLevel(): Int {
        val progressIn: Float = charmingTable.progressFloat
        // toInt truncates, so 0.99 gives 53 and only 1.0 fills all 54 pixels.
        return (progressIn * 54).toInt()
    }


    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, this.title.func_150254_d(), this.field_146999_f / 2, 4, 4210752)
        this.font.func_211126_b(this.field_213127_e.func_145748_c_().func_150254_d(), 8.0f, (this.field_147000_g - 96 + 2).toFloat(), 4210752)
    }
}
