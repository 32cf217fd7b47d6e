/*
 * Builds a Container for a TileEntityAnvil, keyed by the opening player's
 * field_70458_d.func_146103_bH().id rather than the field itself. It lays out a 3x3 grid of input
 * slots (0-8) and a SlotVisual output (9), then the player's slots from index 10. The same key
 * drives getInventory, updateRecipe's inventory choice and getProgressFloat. func_82846_b routes
 * stacks between the grid and the player range.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack

class ContainerSmithingAnvil : Container {
    private val invPlayer: PlayerInventory
    private val handler: TileEntityAnvil

    constructor(windowId: Int, invPlayer: PlayerInventory, handler: TileEntityAnvil) : super(ContainerRegistry.anvil, windowId) {
        this.invPlayer = invPlayer
        this.handler = handler

        // Every grid slot gets this lambda, so a change in any of the nine cells reruns
        // updateRecipe.
        val changeHandler = { this.handler.updateRecipe(this.invPlayer.field_70458_d) }

        // This id key picks the inventory, while changeHandler passes field_70458_d itself to
        // updateRecipe.
        handler.getInventory(invPlayer.field_70458_d.func_146103_bH().id).let { inv ->
            for (row in 0..2) {
                for (col in 0..2) {
                    // Index and position come from row and col; e.g. row 1, col 2 gives index 5 at
                    // x = 34 + 2 * SLOT_SIZE, y = 17 + SLOT_SIZE.
                    func_75146_a(SlotLambda(inv, row * 3 + col, 34 + col * SLOT_SIZE, 17 + row * SLOT_SIZE, changeHandler))
                }
            }

            // Index 9 takes no changeHandler, so it is outside the set of slots that trigger
            // updateRecipe.
            func_75146_a(SlotVisual(inv, 9, 126, 35))

            // Appended after the ten machine slots, so player slots begin at container index 10.
            addPlayerSlots(invPlayer, 8, 84, ::func_75146_a)
        }
    }

    val progressFloat: Float get() {
        // Read fresh from the handler on each access, under the same id used for the inventory.
        return handler.getProgressFloat(invPlayer.field_70458_d.func_146103_bH().id)
    }

    override fun func_75145_c(player: PlayerEntity): Boolean {
        val state = player.field_70170_p.func_180495_p(handler.func_174877_v());
        // Stays usable only while the block at the handler's position is block_smithing_anvil and
        // func_70092_e to the block's centre (+0.5 per axis) is at most 64.
        return (state.func_177230_c() == ItemLibrary.block_smithing_anvil) && player.func_70092_e(handler.func_174877_v().func_177958_n() + 0.5, handler.func_174877_v().func_177956_o() + 0.5, handler.func_174877_v().func_177952_p() + 0.5) <= 64
    }

    override fun func_82846_b(playerEntity: PlayerEntity, index: Int): ItemStack {
        var stackCopy = ItemStack.field_190927_a
        val slot = this.func_75139_a(index)
        if (slot != null) {
            val slotStack = slot.func_75211_c()
            // Copied before merging so the returned stack shows the slot's contents before the
            // move.
            stackCopy = slotStack.func_77946_l()
            if (slotStack.func_190926_b()) {
                return ItemStack.field_190927_a
            }

            // The output slot (9) is never a shift-click target
            if (index < 10) {
                // Grid and output (0-9) merge into index 10 through the end of field_75151_b;
                // player slots merge into 0 until 9, the grid only.
                if (!this.func_75135_a(slotStack, 10, field_75151_b.size, false)) {
                    return ItemStack.field_190927_a
                }
            } else if (!this.func_75135_a(slotStack, 0, 9, false)) {
                return ItemStack.field_190927_a
            }

            // An emptied source slot is set to the empty stack; a partly moved one has
            // func_75218_e called instead.
            if (slotStack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a)
            } else {
                slot.func_75218_e()
            }
        }

        return stackCopy
    }
}
