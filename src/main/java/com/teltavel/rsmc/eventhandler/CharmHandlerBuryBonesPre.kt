/*
 * Adapts a bone-burying event into a charm callback: a stateless singleton function that passes
 * the charm, stack and event unchanged to CharmBase.onBonesCovered.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

internal object CharmHandlerBuryBonesPre :
    (CharmBase, Charm, ItemStack, BuryBonesEvent) -> Unit {
    override fun invoke(charmBase: CharmBase, charm: Charm, stack: ItemStack, event: BuryBonesEvent) {
        charmBase.onBonesCovered(charm, stack, event)
    }
}
