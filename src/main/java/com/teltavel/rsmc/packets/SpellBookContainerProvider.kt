/*
 * Supplies the spell book container, built from the window ID and the player's inventory, together
 * with its screen title. The title comes from the translation key gui.spellbook.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerSpellBook

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

internal object SpellBookContainerProvider : INamedContainerProvider {
    /**
     * The playerEntity argument is ignored, because the container needs only the window ID and the
     * inventory.
     */
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        return ContainerSpellBook(windowId, playerInventory)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent("gui.spellbook")
    }
}
