/*
 * When a player cleans herbs or juices fruit, this charm enlarges the batch and shortens the
 * cooldown according to the charm's power on the source stack. Each handler counts matching items
 * in the player's inventory and caps the batch at 1 + 3 × power. It writes that count into the
 * event's input and output stacks, divides the cooldown by 1 + power, then spends 10 charges from
 * the source.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.items.wrapper.InvWrapper
import kotlin.math.min

class CharmCleaner(override val name: String,
                   override val preferredGem: GemItemKit,
                   override val preferredItem: Item,
                   override val itemIcon: ItemStack
) : CharmBase
{
    override fun onHerbCleaned(charm: Charm, source: ItemStack, event: CleanHerbEvent)
    {
        // Non-player entities leave the event untouched and spend no charges.
        if (event.entityLiving !is PlayerEntity)
            return

        val player = event.entityLiving as PlayerEntity

        val herbs =
                InventoryUtils.getItemCount(InvWrapper(player.inventory), event.grimyHerb, true)

        val power = charm.getPower(source)

        // With power 0.5 the cap is 2 (2.5 truncated), so holding 5 herbs cleans 2.
        val amount = min(herbs, (1 + 3 * power).toInt())
        event.grimyHerb.count = amount
        event.cleanHerb.count = amount

        // Power 1 halves the cooldown, and power 0 leaves it unchanged.
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }

    override fun onFruitJuiced(charm: Charm, source: ItemStack, event: JuiceFruitEvent)
    {
        if (event.entityLiving !is PlayerEntity)
            return

        val player = event.entityLiving as PlayerEntity
        val inv = InvWrapper(player.inventory)

        val water = InventoryUtils.getItemCount(inv, event.water, true)
        val fruit = InventoryUtils.getItemCount(inv, event.fruit, true)

        val power = charm.getPower(source)

        // The batch never exceeds the scarcer of water or fruit.
        val amount = min(min(water, fruit), (1 + 3 * power).toInt())
        event.fruit.count = amount
        event.result.count = amount
        event.water.count = amount

        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(source, 10, event.entityLiving)
    }
}
