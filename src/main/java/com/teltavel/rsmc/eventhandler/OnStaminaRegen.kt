/*
 * File-private function object delegating to CharmBase::onStaminaRegen; the first argument becomes
 * the receiver of that call.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object OnStaminaRegen : Function4<CharmBase, Charm, ItemStack, StaminaEvent, Unit> by CharmBase::onStaminaRegen
