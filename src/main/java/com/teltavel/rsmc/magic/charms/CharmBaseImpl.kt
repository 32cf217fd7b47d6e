package com.teltavel.rsmc.magic.charms

import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

// Basic charm holding its name, preferred gem, preferred item and icon; all behaviour comes from CharmBase's defaults
class CharmBaseImpl(
    override val name: String,
    override val preferredGem: GemItemKit,
    override val preferredItem: Item,
    override val itemIcon: ItemStack,
) : CharmBase
