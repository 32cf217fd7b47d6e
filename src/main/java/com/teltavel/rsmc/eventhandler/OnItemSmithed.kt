/*
 * File-private function object delegating to CharmBase::onItemSmithed; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.SmithEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object OnItemSmithed : Function4<CharmBase, Charm, ItemStack, SmithEvent.Item, Unit> by CharmBase::onItemSmithed
