/*
 * File-private function object delegating to CharmBase::smeltingTicks; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.SmeltEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object SmeltingTicks : Function4<CharmBase, Charm, ItemStack, SmeltEvent.Ticks, Unit> by CharmBase::smeltingTicks
