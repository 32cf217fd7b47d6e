package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.Quadruple

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

/**
 * An item worn in the cape slot, drawn as textures in order, each tinted by its red, green, blue
 * and alpha in 0..1.
 */
interface CapeProvider {
    fun getLayers(entity: LivingEntity, stack: ItemStack): List<Pair<ResourceLocation, Quadruple<Float>>>
}
