/*
 * Answers two-handedness and melee attack time from constructor values, the same for every stack.
 */
package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack

class StaticWeaponDetails(private val twoHanded: Boolean, private val attackTime: Long) : WeaponDetails
{
    override fun isTwoHanded(stack: ItemStack): Boolean
    {
        return twoHanded
    }

    override fun getMeleeAttackTime(stack: ItemStack): Long
    {
        return attackTime
    }
}
