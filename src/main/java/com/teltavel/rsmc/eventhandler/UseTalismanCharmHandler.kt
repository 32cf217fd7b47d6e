/*
 * Names the callback shape for talisman-use charm effects: charm base, charm, item stack and
 * event, returning nothing.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.UseTalismanEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase

import net.minecraft.item.ItemStack

internal typealias UseTalismanCharmHandler = (CharmBase, Charm, ItemStack, UseTalismanEvent) -> Unit
