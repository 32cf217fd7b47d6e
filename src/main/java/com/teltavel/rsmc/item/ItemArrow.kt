/*
 * Arrow ammunition whose weapon compatibility comes entirely from the supplied predicate. Firing
 * creates an EntityProjectileArrow for the shooting entity, carrying this item's colour and the
 * fired stack.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.World

class ItemArrow(
    properties: Item.Properties,
    override val requirements: SkillRequirements,
    private val color: Int,
    private val checkWeapon: (ItemStack) -> Boolean
) : Item(properties), Ammunition {
    override fun isValid(weapon: ItemStack): Boolean = checkWeapon(weapon)

    override fun createEntity(world: World, stack: ItemStack, entity: LivingEntity): EntityProjectileArrow {
        return EntityProjectileArrow(EntityLibrary.entity_projectile_arrow, world, entity).also {
            it.color = color
            it.arrowStack = stack
        }
    }
}
