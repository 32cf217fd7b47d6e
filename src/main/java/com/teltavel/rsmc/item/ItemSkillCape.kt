/*
 * Builds the tinted texture layers for a skill cape. There is a base layer coloured by tint index
 * 1, the skill icon drawn untinted, and a trim layer coloured by tint index 2. The trim layer is
 * added only when its colour differs from the base.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.Quadruple

import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class ItemSkillCape(properties: Properties, private val skillIcon: ResourceLocation) :
    Item(properties), CapeProvider {
    override fun getLayers(entity: LivingEntity, stack: ItemStack): List<Pair<ResourceLocation, Quadruple<Float>>> {
        val ret = mutableListOf<Pair<ResourceLocation, Quadruple<Float>>>()
        val provider = Minecraft.getInstance().itemColors
        val cape = provider.getColor(stack, 1)
        // Splits the packed RGB colour into channels from 0 to 1 with full alpha. For example,
        // 0xFF8000 gives 1.0, about 0.502 and 0.0.
        val capeColor = Quadruple(
            (cape shr 16 and 255) / 255f,
            (cape shr 8 and 255) / 255f,
            (cape and 255) / 255f,
            1f
        )
        ret.add(SKILL_CAPE_BASE to capeColor)
        ret.add(skillIcon to Quadruple(1f,1f,1f,1f))
        val trim = provider.getColor(stack, 2)
        // When the trim colour matches the cape colour, only the base and icon layers are
        // returned.
        if(trim == cape) return ret
        val trimColor = Quadruple(
            (trim shr 16 and 255) / 255f,
            (trim shr 8 and 255) / 255f,
            (trim and 255) / 255f,
            1f
        )
        ret.add(SKILL_CAPE_TRIM to trimColor)
        return ret
    }
}
