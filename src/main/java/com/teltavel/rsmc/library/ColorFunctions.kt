/*
 * Collects tint registrations into the global lists ITEM_TINT_DATA and BLOCK_TINT_DATA instead of
 * applying them. Each tint call appends a pair and returns its receiver, so it can be chained onto
 * construction. The color-array overloads build handlers that pick the color for a tint layer by
 * index, so colors[0] tints layer 0. Any layer beyond the array gets white.
 */
package com.teltavel.rsmc.library

import kotlin.Pair
import kotlin.collections.getOrNull
import net.minecraft.block.Block
import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.Item

fun Item.tint(vararg colors: Int): Item {
    return tint(itemHandler(*colors))
}

fun Item.tint(itemHandler: IItemColor): Item {
    ITEM_TINT_DATA.add(this to itemHandler)
    return this
}

fun Block.tint(vararg colors: Int): Block {
    // The same colors serve both the placed block and its item form.
    return tint(blockHandler(*colors), itemHandler(*colors))
}

fun Block.tint(blockHandler: IBlockColor, vararg colors: Int): Block {
    return tint(blockHandler, itemHandler(*colors))
}

fun Block.tint(blockHandler: IBlockColor, itemHandler: IItemColor): Block {
    BLOCK_TINT_DATA.add(this to BlockAndItemColorHandler(blockHandler, itemHandler))
    return this
}

// Plain-call forms of the extensions above, as tint(entry, ...).
@JvmName("tintItem")
fun tint(entry: Item, vararg colors: Int): Item = entry.tint(*colors)

@JvmName("tintItem")
fun tint(entry: Item, itemHandler: IItemColor): Item = entry.tint(itemHandler)

@JvmName("tintBlock")
fun tint(entry: Block, vararg colors: Int): Block = entry.tint(*colors)

@JvmName("tintBlock")
fun tint(entry: Block, blockHandler: IBlockColor, vararg colors: Int): Block = entry.tint(blockHandler, *colors)

@JvmName("tintBlock")
fun tint(entry: Block, blockHandler: IBlockColor, itemHandler: IItemColor): Block = entry.tint(blockHandler, itemHandler)

private fun itemHandler(vararg colors: Int): IItemColor {
    // With colors (0xFF0000, 0x00FF00), layer 2 has no entry, so getOrNull gives null and 0xFFFFFF
    // is returned. A negative layer also falls back to 0xFFFFFF.
    return IItemColor { _, layer ->
        colors.getOrNull(layer) ?: 0xFFFFFF
    }
}

private fun blockHandler(vararg colors: Int): IBlockColor {
    return IBlockColor { _, _, _, layer ->
        colors.getOrNull(layer) ?: 0xFFFFFF
    }
}

/**
 * Entries are appended in call order and are not deduplicated here, so tinting one entry twice
 * leaves two pairs.
 */
val ITEM_TINT_DATA = ArrayList<Pair<Item, IItemColor>>()
val BLOCK_TINT_DATA = ArrayList<Pair<Block, BlockAndItemColorHandler>>()
