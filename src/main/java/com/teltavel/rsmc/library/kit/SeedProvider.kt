package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/**
 * A kit with a seed that plants it.
 */
interface SeedProvider {
    val seed: Item
}
