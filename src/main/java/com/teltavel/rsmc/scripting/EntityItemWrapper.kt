/*
 * Script view of a dropped item entity, exposing its stack as item and tagging it "item".
 */
package com.teltavel.rsmc.scripting

import net.minecraft.entity.item.ItemEntity

class EntityItemWrapper(private val itemEntity: ItemEntity) : EntityWrapper(itemEntity) {

    override val item
        get() = ItemWrapper(itemEntity.item)

    override val tags: Array<String> = arrayOf("entity", "item")
}
