/*
 * Leaves block whose harvesting depends on skill requirements. A player who fails them gets -1
 * from func_180647_a and a throttled message, while others get the parent's value. On breaking,
 * func_180657_a records a stat. Then, where field_72995_K is unset, it takes stacks from
 * dropProvider, applies requirements with the first stack's count, and hands each stack to
 * InventoryUtils.addPlayerItem.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockHarvestLeaves(
    properties: Properties, private val requirements: SkillRequirements,
    private val dropProvider: DropProvider,
) : LeavesBlock(properties) {

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        val failure = requirements.getFailedRequirement(player)
        if (failure != null) {
            val key = "LastNotify.farming"
            val now = System.currentTimeMillis()
            // Throttles the message: if the stored time is under 1000 ms old (for example, stored
            // 5000 and now 5600), it returns -1 silently without updating the stored time.
            if (now - player.persistentData.func_74763_f(key) < 1000) return -1f

            player.persistentData.func_74772_a(key, now)
            if (player.field_70170_p.field_72995_K) {
                player.func_145747_a(failure.failureText)
            }

            return -1f
        }

        return super.func_180647_a(state, player, worldIn, pos)
    }

    override fun func_180657_a(
        worldIn: World,
        player: PlayerEntity,
        pos: BlockPos,
        state: BlockState,
        te: TileEntity?,
        stack: ItemStack,
    ) {
        player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
        player.func_71020_j(0.005f)

        if (worldIn.field_72995_K) return // drops are only handled on the server

        val items = dropProvider.getDrops(player, worldIn, pos, state)
        // getDrops must return at least one stack, since only the first stack's count is passed to
        // applyAll.
        requirements.applyAll(player, items[0].func_190916_E())

        items.forEach { dropItem(player, it) }
    }

    private fun dropItem(player: PlayerEntity, item: ItemStack) {
        InventoryUtils.addPlayerItem(player, item, true)
    }
}
