/*
 * Charm that speeds up block breaking according to the jewelry's charm power and drains the
 * jewelry's charges when a block is broken, through two separate event hooks.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent

class CharmMomentum(override val name: String,
                    override val preferredGem: GemItemKit,
                    override val preferredItem: Item,
                    override val itemIcon: ItemStack): CharmBase {

    /**
     * Mines faster according to the strength of the Jewelry, which uses up two charges
     * per block mined
     */
    override fun onEfficiency(charm: Charm, source: ItemStack, event: PlayerEvent.BreakSpeed) {
        if(event.isCanceled) return
        // The multiplier is 1 plus half the power, so power 2 doubles the speed and power 0 leaves
        // it unchanged.
        event.newSpeed *= 1 + (charm.getPower(source).toFloat() / 2f)
    }

    override fun onBlockBreak(charm: Charm, source: ItemStack, event: BlockEvent.BreakEvent) {
        // This hook charges without checking whether the event was canceled, unlike onEfficiency.
        ItemJewelry.useCharges(source,2, event.player)
    }
}
