/*
 * Singleton menu provider for the bank block: createMenu wraps the opening player's rsmc bank in a
 * ContainerBank. The title is a translation component keyed by the string block_bank returns from
 * func_149739_a. BlockBank hands this object to NetworkHooks.openGui.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

object BankContainerProvider : INamedContainerProvider {
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        // Each call builds a new container around whatever bank the given player's rsmc data
        // holds.
        return ContainerBank(windowId, playerInventory, playerEntity.rsmc.bank)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_bank.func_149739_a())
    }
}
