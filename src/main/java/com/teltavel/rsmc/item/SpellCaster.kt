/*
 * Declares spell-casting items that can deduct from a list of rune stacks and check caster access.
 */
package com.teltavel.rsmc.item

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

interface SpellCaster : RightClickAttackProvider {
    fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>)
    fun canAccess(stack: ItemStack, caster: LivingEntity): Boolean
}
