package com.teltavel.rsmc.recipe.fishing

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A catch: what fishing tool and water it needs, and the stacks it gives.
 */
interface FishingRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean
    fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean
    fun getResult(): Array<ItemStack>
    fun onRecipeCompleted(player: PlayerEntity)
}
