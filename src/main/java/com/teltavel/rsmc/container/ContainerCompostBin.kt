/*
 * Builds the compost bin's slots over a per-player inventory, which the tile entity keeps under
 * the viewer's profile id, and handles shift-click moves. The bin slots are registered first, so
 * they are indices 0 and 1, and the player's slots start at 2. Changes to the input slot call the
 * tile entity to recompute its recipe for that player. progressFloat reads that player's progress.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation

class ContainerCompostBin(windowId: Int, private val invPlayer: PlayerInventory, private val handler: TileEntityCompostBin):
    Container(ContainerRegistry.compost_bin, windowId) {

    init {
        // The profile id picks which player's inventory this screen shows, so two players at one
        // bin see separate contents.
        val uuid = invPlayer.field_70458_d.func_146103_bH().id
        val inventory = handler.getInventory(uuid)
        // Handed to the input slot so that changes there rerun the tile entity's recipe update for
        // this player.
        val changeHandler = { handler.updateRecipe(invPlayer.field_70458_d) }
        // Slot 0 accepts only items in the rsmc:organic item tag, the same test the shift-click
        // path uses.
        func_75146_a(SlotLambda(inventory, 0, 34, 35, changeHandler, { ItemTags.func_199903_a().func_199915_b(ResourceLocation("rsmc", "organic")).func_199685_a_(it.func_77973_b()) }))
        func_75146_a(SlotVisual(inventory, 1, 126, 35))
        invPlayer.addPlayerSlots(8, 84, ::func_75146_a)
    }

    /**
     * The screen stays open only while the block at the tile entity's position is still a compost
     * bin and the player's distance measure to its centre (coordinates plus 0.5) is at most 64.0.
     */
    override fun func_75145_c(player: PlayerEntity): Boolean {
        val state = player.field_70170_p.func_180495_p(handler.func_174877_v())
        if (state.func_177230_c() is BlockCompostBin) {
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

            // A stack taken from the input slot goes to any player slot, indices 2 to 37, since
            // the end index 38 is exclusive.
            if (index == 0) {
                if (!this.func_75135_a(slotStack, 2, 38, false)) {
                    return ItemStack.field_190927_a
                }
            } else {
                // Organic items try the input slot first. Whatever it cannot take stays in
                // slotStack and falls through to the move below. For example, if 6 of 10 items are
                // accepted, 4 remain to move.
                if (ItemTags.func_199903_a().func_199915_b(ResourceLocation("rsmc", "organic")).func_199685_a_(slotStack.func_77973_b())) {
                    this.func_75135_a(slotStack, 0, 1, false)
                }
                // Move the rest between the main inventory and the hotbar
                val (start, end) = if (index in 2..28) 29 to 38 else 2 to 29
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
