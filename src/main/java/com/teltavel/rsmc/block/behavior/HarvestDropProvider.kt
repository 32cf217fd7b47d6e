/*
 * Rolls drops for a harvested crop. It gives one harvest stack whose size range rises with the
 * player's effective Farming level, plus zero to three seeds, each from its own one-in-three roll.
 */
package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.library.kit.HarvestProvider
import com.teltavel.rsmc.skill.Skills

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class HarvestDropProvider(
    private val min: Int,
    private val max: Int,
    private val harvestProvider: HarvestProvider,
) : DropProvider {
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {

        val level = player.getRsmc().skills.getSkill(Skills.FARMING).effectiveLevel
        // Every 25 effective levels shifts both bounds up by one. For example, min 1 and max 3 at
        // level 60 become 3..5.
        val min = min + (level / 25)
        val max = max + (level / 25)

        // The nextInt bound is exclusive, so the +1 lets max occur. The local max must not be
        // below min, or the bound is not positive.
        val amount = min + world.field_73012_v.nextInt((max - min) + 1)
        val list = ArrayList<ItemStack>()

        list.add(ItemStack(harvestProvider.harvest, amount))
        if (world.field_73012_v.nextInt(3) == 0) list.add(ItemStack(harvestProvider.seed))
        if (world.field_73012_v.nextInt(3) == 0) list.add(ItemStack(harvestProvider.seed))
        if (world.field_73012_v.nextInt(3) == 0) list.add(ItemStack(harvestProvider.seed))
        return list
    }
}
