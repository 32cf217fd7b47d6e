/*
 * Defines a charm whose harvest hook replaces mined iron ore drops with the same number of iron
 * bars, credits smithing XP and spends charges on the source jewelry.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.event.world.BlockEvent

class CharmInfernus(
        override val name: String,
        override val preferredGem: GemItemKit,
        override val preferredItem: Item,
        override val itemIcon: ItemStack) : CharmBase {

    // Chance to turn harvested iron ore drops into iron bars, granting smithing XP
    override fun onHarvest(charm: Charm, source: ItemStack, event: BlockEvent.HarvestDropsEvent) {
        val state = event.state
        if (state.block != ItemLibrary.kit_ore_iron.block) return

        // A harvest with no harvesting player leaves the drops untouched.
        val player = event.harvester ?: return

        // The success chance is half the charm's power. At power 1, about half of harvests
        // convert; at power 2 or more, every harvest converts.
        if (player.rand.nextDouble() >= 0.5 * charm.getPower(source)) return

        val drops = event.drops
        val ironOres = drops.filter { i -> i.item == ItemLibrary.kit_ore_iron.item }
        val totalDrops = ironOres.sumBy { it.count }
        // XP is 6.25 per ore, so 2 ores give 12.5 XP.
        val toAdd = 6.25 * totalDrops

        drops.removeAll(ironOres)

        drops.add(ItemStack(ItemLibrary.kit_iron.bar, totalDrops))

        player.getRsmc().skills.getSkill(Skills.SMITHING).addXP(toAdd, player)

        ItemJewelry.useCharges(source, 10, player)
    }
}
