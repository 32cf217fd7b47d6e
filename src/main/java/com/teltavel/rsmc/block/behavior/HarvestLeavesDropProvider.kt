/*
 * Rolls drops for harvested leaves without any skill bonus. It gives a min-to-max harvest stack, a
 * 1-in-15 chance of the kit's seed and a separate 1-in-20 chance of a nest item.
 */
package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HarvestProvider

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class HarvestLeavesDropProvider(
    private val min: Int,
    private val max: Int,
    private val kit: HarvestProvider,
) : DropProvider {
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {

        // Both ends can occur. For example, 2..4 draws 0..2 from nextInt(3) and adds 2.
        val amount = min + world.field_73012_v.nextInt((max - min) + 1)
        val list = mutableListOf<ItemStack>()

        list.add(ItemStack(kit.harvest, amount))
        if (world.field_73012_v.nextInt(15) == 0) list.add(ItemStack(kit.seed))
        if (world.field_73012_v.nextInt(20) == 0) list.add(ItemStack(ItemLibrary.item_seed_nest))
        return list
    }
}
