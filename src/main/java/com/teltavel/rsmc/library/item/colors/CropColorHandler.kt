/*
 * Colors crop blocks by the state of their farming tile entity and leaves the item form at plain
 * white, 0xFFFFFF.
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

object CropColorHandler : IBlockColor, IItemColor {
    override fun getColor(state: BlockState, reader: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        if(reader != null && pos != null) {
            // Only a TileEntityFarming result tints; a null reader or pos, or any other result,
            // falls back to white. Dead is checked before diseased, so a plant that is both shows
            // the dead color.
            return (reader.func_175625_s(pos) as? TileEntityFarming)?.run {
                when {
                    this.isDead -> Colors.COLOR_PLANT_DEAD
                    this.isDiseased -> Colors.COLOR_PLANT_DISEASED
                    else -> 0xFFFFFF
                }
            } ?: 0xFFFFFF
        } else return 0xFFFFFF
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return 0xFFFFFF
    }
}
