package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack

/**
 * The mod's creative tabs. ItemLibrary puts its items in these tabs while it builds them, so
 * each icon is made only when the tab asks for it.
 */
object ItemGroups {
    val smithing: ItemGroup = ItemGroupKotlin("rsmc_smithing") { ItemStack(ItemLibrary.kit_bronze.hammer) }
    val crafting: ItemGroup = ItemGroupKotlin("rsmc_crafting") { ItemStack(ItemLibrary.item_chisel) }
    val runecrafting: ItemGroup = ItemGroupKotlin("rsmc_runecrafting") { ItemStack(ItemLibrary.kit_air.rune) }
    val herblore: ItemGroup = ItemGroupKotlin("rsmc_herblore") { ItemStack(ItemLibrary.item_potion_4) }
    val farming: ItemGroup = ItemGroupKotlin("rsmc_farming") { ItemStack(ItemLibrary.kit_guam.seed) }
    val fishing: ItemGroup = ItemGroupKotlin("rsmc_fishing") { ItemStack(ItemLibrary.item_fishing_small_net) }
    val cooking: ItemGroup = ItemGroupKotlin("rsmc_cooking") { ItemStack(ItemLibrary.kit_shrimp.cooked) }
    val magic: ItemGroup = ItemGroupKotlin("rsmc_magic") { ItemStack(ItemLibrary.item_staff) }
    val fletching: ItemGroup = ItemGroupKotlin("rsmc_fletching") { ItemStack(ItemLibrary.kit_wood_common.shortbow) }
}
