/*
 * Holds the block and item color handlers that Block.tint records together for one block.
 */
package com.teltavel.rsmc.library

import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.client.renderer.color.IItemColor

class BlockAndItemColorHandler(
        val blockColor: IBlockColor,
        val itemColor: IItemColor
)
