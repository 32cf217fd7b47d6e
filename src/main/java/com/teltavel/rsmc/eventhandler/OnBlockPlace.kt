/*
 * Delegates invocation to CharmBase::onBlockPlace, so calling it runs that method on the first
 * argument with the other three.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import net.minecraft.item.ItemStack
import net.minecraftforge.event.world.BlockEvent

private object OnBlockPlace : Function4<CharmBase, Charm, ItemStack, BlockEvent.EntityPlaceEvent, Unit> by CharmBase::onBlockPlace
