/*
 * File-private function object delegating to CharmBase::potionTicks; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.CrucibleEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object PotionTicks : Function4<CharmBase, Charm, ItemStack, CrucibleEvent.Ticks, Unit> by CharmBase::potionTicks
