/*
 * Describes per-stack weapon traits used in combat, such as handedness, attack time and hand
 * validity.
 */
package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

interface WeaponDetails
{
    fun isTwoHanded(stack: ItemStack): Boolean
    fun getMeleeAttackTime(stack: ItemStack): Long
    // Any hand is accepted unless an implementation overrides this.
    fun isValidFor(stack: ItemStack, hand: Hand) = true
}
