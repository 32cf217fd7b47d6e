/*
 * Delegates invocation to CharmBase::onNestSearched, so calling it runs that method on the first
 * argument with the rest.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.SearchNestEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack

private object OnNestSearched : Function4<CharmBase, Charm, ItemStack, SearchNestEvent, Unit> by CharmBase::onNestSearched
