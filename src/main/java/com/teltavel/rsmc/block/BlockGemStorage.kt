/*
 * Plain block that differs from Block only by reporting the TRANSLUCENT render layer.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.util.BlockRenderLayer

class BlockGemStorage(properties: Properties) : Block(properties) {
	override fun func_180664_k(): BlockRenderLayer {
		return BlockRenderLayer.TRANSLUCENT
	}
}
