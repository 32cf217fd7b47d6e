/*
 * Rolls, on each ore harvest by a player, for a bonus uncut gem in the drops, scaled by charm
 * power, and spends jewelry charges when it lands.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.event.world.BlockEvent.HarvestDropsEvent

class CharmGlory(
            override val name: String,
            override val preferredGem: GemItemKit,
            override val preferredItem: Item,
            override val itemIcon: ItemStack,
): CharmBase {

    override fun onHarvest(charm: Charm, source: ItemStack, event: HarvestDropsEvent) {
        val ore = event.state
        if (ore.func_177230_c() !is BlockOre) return
        val player = event.harvester ?: return
        val power = charm.getPower(source)
        // 1% chance per point of charm power to add a random uncut gem to the drops
        if (player.func_70681_au().nextDouble() > (0.01 * power)) return
        // A null weighted pick falls back to the opal kit.
        val gem = ItemLibrary.gemKits.getWeightedRandom(player.func_70681_au()) ?: ItemLibrary.kit_opal
        event.drops.add(gem.uncut_gem.getStack())
        // Charges are spent only when a gem was actually added.
        ItemJewelry.useCharges(source, 20, player)
    }
}
