/*
 * Turns a cape stack into tinted render layers. The base texture is always returned, tinted with
 * item color index 0. A trim texture tinted with color index 1 is added only when that color
 * differs from the base color.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.Quadruple
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class ItemCape(
    properties: Properties,
    private val baseItem: Item,
    private val baseLayer: ResourceLocation,
    private val trimTexture: ResourceLocation
) : Item(properties), CapeProvider, DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item {
        return baseItem
    }

    override fun getLayers(entity: LivingEntity, stack: ItemStack): List<Pair<ResourceLocation, Quadruple<Float>>> {
        val layers: MutableList<Pair<ResourceLocation, Quadruple<Float>>> = ArrayList()
        // The colors come from the Minecraft client instance, so this path can only run on the
        // client.
        val mc: Minecraft = Minecraft.func_71410_x()
        val colors: ItemColors = mc.itemColors
        val baseColor: Int = colors.func_186728_a(stack, 0)
        // The packed 0xRRGGBB color is split into 0–1 channels with alpha fixed at 1. For example,
        // 0xFF8000 gives (1.0, about 0.502, 0.0, 1.0).
        layers.add(Pair(baseLayer, Quadruple(
                (baseColor shr 16 and 255) / 255f,
                (baseColor shr 8 and 255) / 255f,
                (baseColor and 255) / 255f,
                1f
            ))
        )
        val trimColor: Int = colors.func_186728_a(stack, 1)
        // When the trim tint equals the base tint, the cape renders as a single layer and the trim
        // texture is skipped.
        if (trimColor == baseColor) {
            return layers
        }
        layers.add(Pair(trimTexture, Quadruple(
                (trimColor shr 16 and 255) / 255f,
                (trimColor shr 8 and 255) / 255f,
                (trimColor and 255) / 255f,
                1f
            ))
        )
        return layers
    }
}
