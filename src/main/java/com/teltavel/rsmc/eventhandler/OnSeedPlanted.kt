/*
 * File-private function object delegating to CharmBase::onSeedPlanted; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.PlantSeedEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object OnSeedPlanted : Function4<CharmBase, Charm, ItemStack, PlantSeedEvent, Unit> by CharmBase::onSeedPlanted
