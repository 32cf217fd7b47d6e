/*
 * Colors plants per layer from the constructor's color list, replacing the block's tint with the
 * dead or diseased colors when its TileEntityFarming reports those states.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import net.minecraft.block.BlockState
import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

class PlantColorHandler(vararg colors: Int) : IBlockColor, IItemColor {

    private val colors = colors

    override fun getColor(state: BlockState, reader: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        if(reader != null && pos != null) {
            return (reader.func_175625_s(pos) as? TileEntityFarming)?.run {
                when {
                    this.isDead -> Colors.COLOR_PLANT_DEAD
                    this.isDiseased -> Colors.COLOR_PLANT_DISEASED
                    else -> colors.getOrNull(layer) ?: 0xFFFFFF
                }
            } ?: 0xFFFFFF
        } else return 0xFFFFFF
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        // Items ignore farming state and use the same per-layer lookup.
        return colors.getOrNull(layer) ?: 0xFFFFFF
    }
}
