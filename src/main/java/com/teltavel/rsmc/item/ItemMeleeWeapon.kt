/*
 * Acts as a melee weapon that reports a fixed base item for decoration and loses durability when
 * it hits or breaks blocks.
 */
package com.teltavel.rsmc.item

import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ItemMeleeWeapon(properties: Properties, private val baseItem: Item)
    : Item(properties), DecoratableItem {


    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun func_77644_a(stack: ItemStack, target: LivingEntity, attacker: LivingEntity): Boolean {
        // Each hit costs one point of durability and always reports success.
        stack.func_222118_a(1, attacker) { }
        return true
    }

    override fun func_179218_a(
        stack: ItemStack,
        worldIn: World,
        state: BlockState,
        pos: BlockPos,
        entityLiving: LivingEntity
    ): Boolean {
        // Breaking a block costs two points, but only in a non-remote world and only for blocks
        // whose hardness is nonzero, so instantly broken blocks cost nothing.
        if (!worldIn.field_72995_K && (state.func_185887_b(worldIn, pos) != 0f)) {
            stack.func_222118_a(2, entityLiving) { }
        }
        return true
    }
}
