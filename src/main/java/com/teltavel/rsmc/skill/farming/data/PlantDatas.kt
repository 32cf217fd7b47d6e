/*
 * Gathers the plant data of each ItemLibrary kit list once, on first use of the object, and finds
 * plants by seed item or by farmed block.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.block.Block
import net.minecraft.item.Item

object PlantDatas {

    private val datas = ArrayList<PlantData>()

    init {

        // List order decides lookups: crops come before herbs, berries, fruit and wood, so an item
        // shared by two entries resolves to the earlier one.
        ItemLibrary.cropKits.forEach { k -> datas.add(k.plantData); }
        ItemLibrary.herbKits.forEach { k -> datas.add(k.plantData) }
        ItemLibrary.berryKits.forEach { k -> datas.add(k.plantData) }
        ItemLibrary.fruitKits.forEach { k -> datas.add(k.plantData) }
        ItemLibrary.woodKits.forEach { k -> datas.add(k.plantData) }

    }


    /**
     * Linear search that returns null when no registered plant has this seed.
     */
    fun findMatchingPlant(seed: Item): PlantData? {
        return datas.firstOrNull { it.seed == seed}
    }

    fun findMatchingPlant(block: Block): PlantData? {
        return datas.firstOrNull { it.block == block }
    }


}
