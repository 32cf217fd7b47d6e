/*
 * Base class for blocks that are gated by SkillRequirements and whose drops go straight into the
 * breaking player's inventory. func_180647_a returns -1 for a player who fails a requirement, and
 * shows the failure text at most once per second. func_180657_a records the mining stat and
 * exhaustion. On the server it then takes items from harvestFirst, or from getDrops when that
 * returns null, gives them to the player and applies the requirements.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

abstract class BlockAutoInject(properties: Block.Properties, val requirements: SkillRequirements) : Block(properties) {

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        val failed = requirements.getFailedRequirement(player)
        if (failed != null) {
            val key = "lastNotify.autoInject"
            val time = System.currentTimeMillis()
            // Throttle: after a notice at 1000 ms, a check at 1500 ms is still blocked but silent,
            // and the stored time is not refreshed.
            if (time - player.persistentData.func_74763_f(key) < 1000) {
                return -1f
            }
            player.persistentData.func_74772_a(key, time)
            // The stored timestamp updates on both sides, but the text is only sent from the
            // client side.
            if (player.field_70170_p.field_72995_K) {
                player.func_145747_a(failed.failureText)
            }
            return -1f
        }

        return super.func_180647_a(state, player, worldIn, pos)
    }

    override fun func_180657_a(worldIn: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
        player.func_71020_j(0.005f)
        if(worldIn.field_72995_K)
            return

        // Null from harvestFirst means fall back to getDrops; an empty list means no drops at all.
        var items = harvestFirst(player, worldIn, pos, state)
        if(items == null)
            items = getDrops(player, worldIn, pos, state)

        items.forEach { dropItem(player, it) }

        // Runs after the items are given and only on the server, because the client returned
        // earlier.
        requirements.applyAll(player)
    }

    private fun dropItem(player: PlayerEntity, item: ItemStack) {
        InventoryUtils.addPlayerItem(player, item, true)
    }

    /**
     * Override hook; the default null makes every subclass use getDrops.
     */
    open fun harvestFirst(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack>? {
        return null
    }

    abstract fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) : List<ItemStack>
}
