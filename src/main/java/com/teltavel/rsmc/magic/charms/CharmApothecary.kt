/*
 * Charm that speeds crucible brewing and strengthens brewed potions, with each effect scaled by
 * the charm's power on the source stack; potionTicks shortens the brew time, while onPotionBrewed
 * may upgrade the output, raises its potency and spends charges.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.CrucibleEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class CharmApothecary(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack
) : CharmBase {

    override fun potionTicks(charm: Charm, source: ItemStack, event: CrucibleEvent.Ticks) {
        // The divisor grows by a quarter per power point; for example, power 2 turns 300 ticks
        // into 300 / 1.5 = 200, and toInt drops any fraction.
        event.requiredTicks = (event.requiredTicks / (1 + 0.25 * charm.getPower(source))).toInt()
    }

    override fun onPotionBrewed(charm: Charm, source: ItemStack, event: CrucibleEvent.Brew) {
        val multiplier = 0.2 * charm.getPower(source)

        // The upgrade chance equals the multiplier, so power 5 or more makes it certain.
        if(source.func_77952_i() >= 5 && event.entityLiving.func_70681_au().nextDouble() < multiplier) {
            //Swap the output for the highest-tier potion, keeping its tag
            val newOut = ItemStack(ItemLibrary.item_potion_4)
            newOut.func_77982_d(event.output.func_77978_p())
            event.output = newOut
        }

        //Scale the potion's potency by the charm's power
        event.output.func_196082_o().apply {
            val dynamicPotency = func_74769_h("dynamicPotency")
            // Power 1 gives ×1.2.
            func_74780_a("dynamicPotency", dynamicPotency * (1 + multiplier))
        }

        // Ten charges are spent on every brew, whether or not the output was upgraded.
        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }
}
