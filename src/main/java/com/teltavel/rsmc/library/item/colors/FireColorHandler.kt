/*
 * Dims a fixed base color for fire blocks by the share of burn time left in their TileEntityFire,
 * returning 0 when no such tile is found; the channels are split once at construction.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.block.tileentity.TileEntityFire
import net.minecraft.block.BlockState
import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

class FireColorHandler(color: Int) : IBlockColor {
    
    private val red = (color shr 16 and 0xFF).toDouble()
    private val green = (color shr 8 and 0xFF).toDouble()
    private val blue = (color and 0xFF).toDouble()
    
    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        return (world?.func_175625_s(pos ?: return 0) as? TileEntityFire)?.let { tile -> 
            // Dim the color in proportion to the remaining burn time
            val percent = (tile.remainingBurnTime / tile.defaultBurnTime.toDouble()).coerceAtMost(1.0)
            // Example: base 0xFF8000 with remainingBurnTime 50 and defaultBurnTime 100 gives
            // percent 0.5, so r 127, g 64, b 0, packed as 0x7F4000; the 1.0 cap stops extra burn
            // time from brightening past the base.
            val r = (red * percent).toInt().coerceIn(0, 255)
            val g = (green * percent).toInt().coerceIn(0, 255)
            val b = (blue * percent).toInt().coerceIn(0, 255)
            (r shl 16) + (g shl 8) + b
        } ?: 0
    }
}
