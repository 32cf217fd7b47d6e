/*
 * Provides an open base block with empty SkillRequirements whose getDrops returns exactly one
 * stack of the block itself, for subclasses that need nothing more.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

open class BlockConstruction(properties: Properties) : BlockAutoInject(properties, SkillRequirements()) {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(this))
    }
}
