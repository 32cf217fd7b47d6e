/*
 * Defines one tier of ore: a smithing item and an ore block whose level, experience, harvest,
 * respawn and hardness all come from tierValue. postInit then adds a mining guide for the block.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint

import net.minecraft.block.Block
import net.minecraft.item.Item

class OreItemKit(
    name: String,
    tierValue: Double,
    color: Int,
    val maxVein: Int,
    val maxHeight: Int,
    val count: Int,
    val smeltingTicks: Int
) : ItemKit(name, 1.0f / tierValue.toFloat()) {
    /**
     * At tier 2, level is 15, experience is 35 and harvest is 1.
     */
    val level: Int = ((tierValue - 1) * (16 - 1)).toInt()
    val experience: Double = tierValue * 17.5

    private val harvest: Int = tierValue.toInt() - 1
    /**
     * The value is truncated before multiplying by 20. Tier 2 gives 16*20 = 320, and tier 1.5
     * gives 8.625, then 8*20 = 160.
     */
    private val respawn: Int = ((tierValue * (tierValue + 1) + 2) * tierValue).toInt() * 20
    private val hardness: Float = tierValue.toFloat() * 3.0f

    val item: Item = "item_ore_$name".let {
        Item(Item.Properties().func_200916_a(ItemGroups.smithing)).pre(it).tint(0xffffff, color)
    }

    val block: Block = "block_ore_$name".let {
        ItemFactories.oreBlock(it, harvest, level, experience, respawn, hardness, color, oreDropGetter())
            .tint(color)
    }

    override fun postInit() {
        ItemLibrary.addMiningGuide(level, block)
    }
}
