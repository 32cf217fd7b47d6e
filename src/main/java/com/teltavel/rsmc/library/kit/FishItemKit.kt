/*
 * Defines one fish tier as a raw item and a tinted cooked food item. Level, experience and the
 * burn threshold scale from tierValue, and mapValues prices the cooked fish from the raw one.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemFood
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.world.biome.Biome

class FishItemKit(name: String, val tierValue: Double, val tool: Item, val source: Block, val biomesList: Pair<String, Array<Biome>>, val invertBiomeCheck: Boolean = false) : ItemKit(name, 1F / tierValue.toFloat()) {
    val level = ((tierValue - 1f) * 5).toInt()
    val experience = tierValue * 10.0
    /**
     * Tier 3.0 gives level 10, noBurn 47 (12 + 35) and healAmount 50.
     */
    val noBurn = (level * 1.2).toInt() + 35
    private val healAmount = tierValue.toFloat() * 10f + 20f

    val raw = pre(
        Item(Item.Properties().func_200916_a(ItemGroups.fishing)),
        "item_raw_${name}"
    )

    val cooked = pre(
        ItemFood(Item.Properties().func_200916_a(ItemGroups.cooking), healAmount),
        "item_cooked_${name}"
    ).tint(Colors.COLOR_COOKED)

    override fun mapValues() {
        // A raw value of 50 gives the cooked fish 45.
        cooked.value = raw.value * 9 / 10
    }
}
