/*
 * File-private function object delegating to CharmBase::smithingHits; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.SmithEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object SmithingHits : Function4<CharmBase, Charm, ItemStack, SmithEvent.Hits, Unit> by CharmBase::smithingHits
