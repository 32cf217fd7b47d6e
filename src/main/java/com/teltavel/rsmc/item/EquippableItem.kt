package com.teltavel.rsmc.item

import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack

/**
 * Armor worn in one slot, drawn as textures in order, each tinted by its packed RGB colour.
 */
interface EquippableItem {
    fun getEquipmentSlot(): EquipmentSlotType

    fun getLayers(entity: LivingEntity, stack: ItemStack, slotIn: EquipmentSlotType): List<Pair<String, Int>>
}
