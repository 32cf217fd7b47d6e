/*
 * Builds a Container for a TileEntitySmelter. It lays out four machine slots over the inventory
 * the handler returns for the opening player's field_70458_d, then the player's slots. The same
 * key feeds updateRecipe and getProgressFloat, so recipe updates and progress reads hit the same
 * entry as the slots. func_82846_b moves stacks between the machine range (0-3) and the player
 * range by slot index.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack

class ContainerSmelter : Container {
    private val invPlayer: PlayerInventory
    private val handler: TileEntitySmelter

    constructor(windowId: Int, invPlayer: PlayerInventory, handler: TileEntitySmelter) : super(ContainerRegistry.smelter, windowId) {
        this.invPlayer = invPlayer
        this.handler = handler

        // Shared by the three input slots so each one reruns updateRecipe under the same key that
        // chose the inventory below.
        val changeHandler = { this.handler.updateRecipe(this.invPlayer.field_70458_d) }

        handler.getInventory(invPlayer.field_70458_d).let { inv ->
            func_75146_a(SlotLambda(inv, 0, 16, 17, changeHandler))
            func_75146_a(SlotLambda(inv, 1, 52, 17, changeHandler))
            func_75146_a(SlotLambda(inv, 2, 34, 53, changeHandler))
            // Index 3 is a SlotVisual with no changeHandler, unlike the three SlotLambda inputs.
            func_75146_a(SlotVisual(inv, 3, 126, 35))
            // Player slots are appended after the four machine slots, so they start at container
            // index 4.
            addPlayerSlots(invPlayer, 8, 84, ::func_75146_a)
        }
    }

    /**
     * Recomputed on every read from the handler, under the same key as the inventory.
     */
    val progressFloat: Float get() {
        return handler.getProgressFloat(invPlayer.field_70458_d)
    }

    override fun func_75145_c(player: PlayerEntity): Boolean {
        val state = player.field_70170_p.func_180495_p(handler.func_174877_v());
        // Stays usable only while the block at the handler's position is still block_smelter and
        // func_70092_e to the block's centre (+0.5 on each axis) is at most 64.
        return (state.func_177230_c() == ItemLibrary.block_smelter) && player.func_70092_e(handler.func_174877_v().func_177958_n() + 0.5, handler.func_174877_v().func_177956_o() + 0.5, handler.func_174877_v().func_177952_p() + 0.5) <= 64
    }

    override fun func_82846_b(playerEntity: PlayerEntity, index: Int): ItemStack {
        var stackCopy = ItemStack.field_190927_a
        val slot = this.func_75139_a(index)
        if (slot != null) {
            val slotStack = slot.func_75211_c()
            // The copy is taken before any merge, so the returned stack reflects the slot as it
            // was.
            stackCopy = slotStack.func_77946_l()
            if (slotStack.func_190926_b()) {
                return ItemStack.field_190927_a
            }

            // The output slot (3) is never a shift-click target
            if (index < 4) {
                // Machine slots 0-3 merge into index 4 through the end of field_75151_b; player
                // slots merge into 0 until 3, so slot 3 never receives a stack.
                if (!this.func_75135_a(slotStack, 4, field_75151_b.size, false)) {
                    return ItemStack.field_190927_a
                }
            } else if (!this.func_75135_a(slotStack, 0, 3, false)) {
                return ItemStack.field_190927_a
            }

            // When the move used up the whole stack, the source slot is set to the empty stack;
            // otherwise func_75218_e is called on it.
            if (slotStack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a)
            } else {
                slot.func_75218_e()
            }
        }

        return stackCopy
    }
}
