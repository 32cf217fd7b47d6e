package com.teltavel.rsmc.screen.tooltip

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack

/**
 * Stacks laid out row by row in a grid of the given columns and rows, 18 pixels a cell. By
 * default they form a single row.
 */
class TooltipItemStacks(
    val stacks: Array<ItemStack>,
    private val columns: Int = stacks.size,
    private val rows: Int = 1
) : ITooltipItem {
    override val width: Int
        get() = columns * 18

    override val height: Int
        get() = rows * 18

    override fun render(x: Int, y: Int) {
        val mc = Minecraft.func_71410_x()
        val itemRenderer = mc.func_175599_af()
        RenderHelper.func_74520_c()
        for ((index, stack) in stacks.withIndex()) {
            // Stacks beyond the grid are not drawn.
            if (index >= columns * rows) break
            val stackX = x + index % columns * 18 + 1
            val stackY = y + index / columns * 18 + 1
            itemRenderer.func_180450_b(stack, stackX, stackY)
            if (stack.func_190916_E() > 1) {
                itemRenderer.func_180453_a(mc.field_71466_p, stack, stackX, stackY, stack.func_190916_E().toString())
            }
        }
        RenderHelper.func_74518_a()
    }
}
