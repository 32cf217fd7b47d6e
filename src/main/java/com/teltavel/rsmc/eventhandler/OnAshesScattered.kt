/*
 * Delegates invocation to CharmBase::onAshesScattered, so calling it runs that method on the first
 * argument with the other three.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object OnAshesScattered : Function4<CharmBase, Charm, ItemStack, ScatterAshesEvent, Unit> by CharmBase::onAshesScattered
