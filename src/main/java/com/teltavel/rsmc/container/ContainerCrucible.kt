/*
 * Builds the potion crucible's slots over a per-player inventory, which the tile entity keeps
 * under the viewer's profile id. There are three filtered input slots at indices 0 to 2, a display
 * slot at 3, and the player's slots from 4. Changes to the inputs call the tile entity to
 * recompute its recipe for this player, and progressFloat reads that player's progress.
 * Shift-clicks route player stacks into the matching input slot and move the rest between the main
 * inventory and the hotbar.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack

class ContainerCrucible(windowId: Int, private val invPlayer: PlayerInventory, private val handler: TileEntityPotionCrucible):
    Container(ContainerRegistry.crucible, windowId) {

    init {
        val inventory = handler.getInventory(invPlayer.field_70458_d.func_146103_bH().id)
        val changeHandler = { handler.updateRecipe(invPlayer.field_70458_d) }
        // Each input slot has its own filter: index 0 takes stacks with an ingredient, 1 takes
        // herbs and 2 takes liquids. These match the checks in the shift-click path.
        func_75146_a(SlotLambda(inventory, 0, 52, 17, changeHandler, { it.getIngredient() != null }))
        func_75146_a(SlotLambda(inventory, 1, 52, 35, changeHandler, { it.getHerb() != null }))
        func_75146_a(SlotLambda(inventory, 2, 52, 53, changeHandler, { it.getLiquid() != null }))
        func_75146_a(SlotVisual(inventory, 3, 108, 35))

        invPlayer.addPlayerSlots(8, 84, ::func_75146_a)
    }

    /**
     * This is the same open check as the compost bin, except that it compares the block to the
     * library's crucible block by equality.
     */
    override fun func_75145_c(player: PlayerEntity): Boolean {
        val state = player.field_70170_p.func_180495_p(handler.func_174877_v())
        if (state.func_177230_c() == ItemLibrary.block_potion_crucible) {
            return player.func_70092_e(handler.func_174877_v().func_177958_n() + 0.5, handler.func_174877_v().func_177956_o() + 0.5, handler.func_174877_v().func_177952_p() + 0.5) <= 64.0
        }
        return false
    }

    val progressFloat: Float get() {
        return handler.getProgressFloat(invPlayer.field_70458_d.func_146103_bH().id)
    }




    override fun func_82846_b(playerEntity: PlayerEntity, index: Int): ItemStack {

        var stackCopy = ItemStack.field_190927_a
        val slot = func_75139_a(index)

        if (slot != null) {
            val slotStack = slot.func_75211_c()
            stackCopy = slotStack.func_77946_l()
            if (slotStack.func_190926_b()) {
                return ItemStack.field_190927_a
            }

            // Stacks from any crucible slot, including display slot 3, go to the player slots from
            // index 4 to the end of the slot list.
            if (index < 4) {
                if (!this.func_75135_a(slotStack, 4, this.field_75151_b.size, false)) {
                    return ItemStack.field_190927_a
                }
            } else {
                // The three checks are independent, so a stack that matches more than one category
                // may be split across several input slots before the remainder moves on.
                if (slotStack.getIngredient() != null) {
                    this.func_75135_a(slotStack, 0, 1, false)
                }
                if (slotStack.getHerb() != null) {
                    this.func_75135_a(slotStack, 1, 2, false)
                }
                if (slotStack.getLiquid() != null) {
                    this.func_75135_a(slotStack, 2, 3, false)
                }
                // Move the rest between the main inventory and the hotbar
                val (start, end) = if (index in 4..30) 31 to 40 else 4 to 31
                if (!slotStack.func_190926_b() && !this.func_75135_a(slotStack, start, end, false)) {
                    return ItemStack.field_190927_a
                }
            }

            if (slotStack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a)
            } else {
                slot.func_75218_e()
            }
        }
        return stackCopy
    }
}
