/*
 * Names the callback shape for string-bow charm effects: charm base, charm, item stack and event,
 * returning nothing.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.StringBowEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase

import net.minecraft.item.ItemStack

internal typealias StringBowCharmHandler = (CharmBase, Charm, ItemStack, StringBowEvent) -> Unit
