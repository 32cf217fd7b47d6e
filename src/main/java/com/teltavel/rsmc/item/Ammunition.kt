package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World

/**
 * An item equipped in the ammo slot and fired by a weapon that it is valid for.
 */
interface Ammunition {
    val requirements: SkillRequirements

    fun isValid(weapon: ItemStack): Boolean

    fun createEntity(world: World, stack: ItemStack, entity: LivingEntity): EntityProjectileArrow
}
