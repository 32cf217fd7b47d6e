package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider

/**
 * The value of each item. A stack's own itemValue tag comes first, then the item's registered
 * ValueProvider, then this table; items found nowhere are worth 0.
 */
object ItemValues {
    private val itemValues = HashMap<Item, Int>()
    private val valueProviders = HashMap<Item, ValueProvider>()

    fun setValueProvider(item: Item, provider: ValueProvider) {
        valueProviders[item] = provider
    }

    fun getItemValue(item: IItemProvider): Int = itemValues[item.func_199767_j()] ?: 0

    fun setItemValue(item: IItemProvider, value: Int) {
        itemValues[item.func_199767_j()] = value
    }

    fun getStackData(stack: ItemStack): Int {
        stack.tag?.takeIf { it.contains("itemValue") }?.let { return it.getInt("itemValue") }
        valueProviders[stack.item]?.let { return it.getValue(stack) }
        return getItemValue(stack.item)
    }

    /**
     * Fills the table on the server, at common setup, once the recipe objects exist.
     */
    fun load() {
        ItemValueMappers.applyMappers()
    }

    /**
     * Replaces the table with the one the server sent.
     */
    fun load(values: Map<Item, Int>) {
        itemValues.clear()
        itemValues.putAll(values)
    }

    /**
     * A copy, so the table can be sent while it changes.
     */
    fun getItemValues(): Map<Item, Int> = HashMap(itemValues)
}
