package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack

/**
 * Each player works on their own TableData in the table: a 3x3 grid in slots 0..8, the result
 * shown in slot 9, then the player slots from 10.
 */
class ContainerArtisanTable(
    windowId: Int,
    private val invPlayer: PlayerInventory,
    private val handler: TileEntityArtisanTable
) : Container(ContainerRegistry.crafting, windowId) {

    init {
        val player = invPlayer.field_70458_d
        val changeHandler = { handler.updateRecipe(player) }

        // Grid index is row * 3 + col, laid out as in the smithing anvil.
        val inv = handler.getInventory(player)
        for (row in 0..2) {
            for (col in 0..2) {
                func_75146_a(SlotLambda(inv, row * 3 + col, 34 + col * SLOT_SIZE, 17 + row * SLOT_SIZE, changeHandler))
            }
        }

        func_75146_a(SlotVisual(inv, 9, 126, 35))

        addPlayerSlots(invPlayer, 8, 84, ::func_75146_a)
    }

    val progressFloat: Float get() {
        return handler.getProgressFloat(invPlayer.field_70458_d)
    }

    override fun func_75145_c(player: PlayerEntity): Boolean {
        val pos = handler.func_174877_v()
        // Stays open while the block is still an artisan table and the player is within 8 blocks
        // of its centre.
        return player.field_70170_p.func_180495_p(pos).func_177230_c() == ItemLibrary.block_artisan_table &&
                player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64
    }

    override fun func_82846_b(playerEntity: PlayerEntity, index: Int): ItemStack {
        val slot = this.func_75139_a(index) ?: return ItemStack.field_190927_a
        val slotStack = slot.func_75211_c()
        if (slotStack.func_190926_b()) return ItemStack.field_190927_a
        val stackCopy = slotStack.func_77946_l()

        // The result slot (9) is never a shift-click target.
        if (index < 10) {
            if (!this.func_75135_a(slotStack, 10, field_75151_b.size, false)) return ItemStack.field_190927_a
        } else if (!this.func_75135_a(slotStack, 0, 9, false)) {
            return ItemStack.field_190927_a
        }

        if (slotStack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a)
        } else {
            slot.func_75218_e()
        }
        return stackCopy
    }
}
