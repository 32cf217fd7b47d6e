/*
 * Extends LivingWrapper for players. It adds slot-based inventory access, counts, gives and
 * consumes items through InventoryUtils, and supplies a spawn point. Counting and consuming wrap
 * the player's inventory field in a new Forge InvWrapper on every call, and each InventoryUtils
 * call gets true as its final flag.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.items.wrapper.InvWrapper

class PlayerWrapper(val player: PlayerEntity) : LivingWrapper(player) {

    /**
     * Repeats the parent tags and adds "player", so scripts can tell players apart from other
     * living entities.
     */
    override val tags: Array<String> = arrayOf("entity", "living", "player")

    override fun getItemInSlot(slot: Int): ItemWrapper {
        // The slot index goes to the inventory unchecked, so the inventory decides which indices
        // are valid.
        return ItemWrapper(player.field_71071_by.func_70301_a(slot))
    }

    override fun setItemInSlot(slot: Int, stack: ItemWrapper) {
        player.field_71071_by.func_70299_a(slot, stack.stack)
    }

    override fun hasItem(wrapper: ItemWrapper): Boolean {
        return InventoryUtils.playerHasItem(player, wrapper.stack, true)
    }

    override fun getItemCount(wrapper: ItemWrapper): Int {
        return InventoryUtils.getItemCount(InvWrapper(player.field_71071_by), wrapper.stack, true)
    }

    override fun giveItem(stack: ItemWrapper) {
        InventoryUtils.addPlayerItem(player, stack.stack, true)
    }

    override fun consumeItem(item: ItemWrapper): Boolean {
        return InventoryUtils.consumeInventoryItem(InvWrapper(player.field_71071_by), item.stack, true)
    }

    override fun consumeItemAmount(stack: ItemWrapper, amt: Int) {
        InventoryUtils.consumeAmount(InvWrapper(player.field_71071_by), stack.stack, amt, true)
    }

    override val spawn: IntArray get() {
        // Uses the bed location for the player's current dimension field first, and falls back to
        // the world's own position only when that is null.
        val spawn = player.getBedLocation(player.field_71093_bK) ?: player.field_70170_p.func_175694_M()
        // Returns the three coordinate ints in the order they are read from the chosen position.
        return intArrayOf(spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p())
    }

}
