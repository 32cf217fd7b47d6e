package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

/**
 * Shows the spells of the selected book page on the container's spell buttons, the book and page
 * buttons with the book's name and the page number between them, and the caster slot.
 */
class ScreenSpellBook(
    private val spellBook: ContainerSpellBook,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerSpellBook>(spellBook, playerInventory, name) {

    init {
        // Tall enough for the spell grid, the button row at 109 and the hotbar at 190.
        field_146999_f = 176
        field_147000_g = 214
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        drawSpellIcons()
        func_191948_b(mouseX, mouseY)
        renderSpellTooltip(mouseX, mouseY)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GUI_TEXTURE)
        blit(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), field_146999_f / 2, 3, 0x404040)

        // Arrows on the book buttons (8 and 44) and the page buttons (116 and 152), each 16 wide.
        for (x in intArrayOf(8, 116)) ScreenUtils.drawCenteredString(font, "<", x + 8, 113, 0x404040)
        for (x in intArrayOf(44, 152)) ScreenUtils.drawCenteredString(font, ">", x + 8, 113, 0x404040)

        // The book name and the page, fitted into the gaps between their buttons.
        val book = spellBook.selectedSpellBook
        RenderUtils.drawCenteredScaledFitText(book.name, 18, 34, 115, 0x404040)
        RenderUtils.drawCenteredScaledFitText("${spellBook.selectedPageIndex + 1}/${book.getPageCount()}", 18, 142, 115, 0x404040)
    }

    /**
     * Each visible spell's icon is drawn over its button; spells the player cannot cast yet are
     * shaded.
     */
    private fun drawSpellIcons() {
        val player = field_213127_e.field_70458_d
        for ((index, spell) in spellBook.visibleSpells.withIndex()) {
            val slot = spellBook.field_75151_b[SPELL_SLOTS_START + index]
            val x = field_147003_i + slot.field_75223_e
            val y = field_147009_r + slot.field_75221_f
            GlStateManager.color4f(1f, 1f, 1f, 1f)
            Minecraft.func_71410_x().field_71446_o.func_110577_a(spell.spellIcon)
            AbstractGui.blit(x, y, 0f, 0f, 16, 16, 16, 16)
            if (!spell.requirements.canAccess(player)) {
                AbstractGui.fill(x, y, x + 16, y + 16, 0x80000000.toInt())
            }
        }
    }

    private fun renderSpellTooltip(mouseX: Int, mouseY: Int) {
        val slot = field_147006_u ?: return
        // Slots outside the spell buttons give an index outside the visible spells, so no tooltip.
        val index = spellBook.field_75151_b.indexOf(slot) - SPELL_SLOTS_START
        val spell = spellBook.visibleSpells.getOrNull(index) ?: return
        renderTooltip(listOf(spell.name) + spell.description, mouseX, mouseY)
    }

    override fun shouldCloseOnEsc(): Boolean {
        return true
    }

    companion object {
        /**
         * The caster slot and the 36 player slots come before the 45 spell buttons.
         */
        private const val SPELL_SLOTS_START = 37
    }
}
