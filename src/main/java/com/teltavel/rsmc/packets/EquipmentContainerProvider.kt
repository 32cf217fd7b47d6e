/*
 * Supplies the equipment menu that OpenEquipmentMessage opens through NetworkHooks.openGui.
 * createMenu builds a ContainerEquipment from the window id, the player inventory and the player's
 * rsmc equipment, and the title is the "gui.equipment" translation key.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

internal object EquipmentContainerProvider : INamedContainerProvider{
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        // A new container is built for each opened window, backed by that player's own equipment.
        return ContainerEquipment(windowId, playerInventory, playerEntity.rsmc.equipment)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent("gui.equipment")
    }
}
