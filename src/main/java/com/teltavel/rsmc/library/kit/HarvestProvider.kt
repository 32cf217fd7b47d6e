package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/**
 * A kit whose plant is harvested for an item, and which drops its seed too.
 */
interface HarvestProvider : SeedProvider {
    val harvest: Item
}
