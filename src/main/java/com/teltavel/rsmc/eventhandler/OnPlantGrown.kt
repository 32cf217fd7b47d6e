/*
 * File-private function object delegating to CharmBase::onPlantGrown; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object OnPlantGrown : Function4<CharmBase, Charm, ItemStack, GrowPlantEvent, Unit> by CharmBase::onPlantGrown
