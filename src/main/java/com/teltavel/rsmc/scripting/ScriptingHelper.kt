/*
 * Turns raw entities into the matching script wrapper and creates entities by registry id,
 * returning them wrapped.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

val Entity.wrapped: EntityWrapper
    get() {
        // PlayerEntity must be tested before LivingEntity because players are living entities too;
        // swapping the branches would give players a plain LivingWrapper.
        return when (this) {
            is PlayerEntity -> PlayerWrapper(this)
            is LivingEntity -> LivingWrapper(this)
            is ItemEntity -> EntityItemWrapper(this)
            else -> EntityWrapper(this)
        }
    }

/**
 * JvmName exposes these to Java as wrap and wrapEntity.
 */
@JvmName("wrap")
fun Entity.getWrapped(): EntityWrapper = wrapped

@JvmName("wrapEntity")
fun getWrapped(entity: Entity): EntityWrapper = entity.wrapped

fun createEntity(id: String, world: WorldWrapper) : EntityWrapper? {
    // An unknown id, or a null from the entity factory, yields null rather than an exception.
    return ForgeRegistries.ENTITIES.getValue(ResourceLocation(id))?.func_200721_a(world.world)?.let { it.wrapped }
}
