/*
 * Wealth charm that, when its holder kills a mob, may add extra loot from MobVariants to the drop
 * event and spend charges from the jewelry item.
 */
package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.droptable.MobVariants
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.event.entity.living.LivingDropsEvent

class CharmWealth(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack
): CharmBase {

    override fun onDrops(charm: Charm, source: ItemStack, event: LivingDropsEvent) {
        // Only kills credited to a living entity count, and that entity's RNG drives both the
        // chance roll and the extra drops.
        val attacker = event.source.trueSource as? LivingEntity ?: return

        // Chance of an extra drop roll scales with the charm's power
        if (attacker.rng.nextDouble() > 1.0 * charm.getPower(source)) return

        val victim = event.entityLiving

        val extraDrops = MobVariants.getDrops(victim, attacker.rng)

        // Nothing is announced or charged when no extra drops come back.
        if (extraDrops.isEmpty()) return

        if (!attacker.world.isRemote) attacker.sendMessage(StringTextComponent("Your Ring of Wealth allows you to salvage more items!"))

        for (it in extraDrops) {
            // Extra items spawn at the victim's position.
            event.drops.add(ItemEntity(victim.world, victim.posX, victim.posY, victim.posZ, it))
        }

        // Charges are spent only after extra drops were added.
        ItemJewelry.useCharges(source, 20, attacker)
    }
}
