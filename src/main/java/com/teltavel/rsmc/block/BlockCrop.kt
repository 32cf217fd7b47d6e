/*
 * Defines a crop block gated by SkillRequirements. While any requirement fails, its func_180647_a
 * override returns -1 and shows the failure text at most once a second, tracked in the player's
 * persistent data. Harvesting replaces vanilla drops with the DropProvider's stacks. It applies
 * the requirements using the first stack's count and puts every stack into the player's inventory.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockCrop(
    properties: Properties,
    private val requirements: SkillRequirements,
    private val dropProvider: DropProvider
) : Block(properties) {

    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        // A null result means every requirement is met and the inherited value is used; otherwise
        // failureText is shown.
        val failedRequirement = requirements.getFailedRequirement(player)

        if (failedRequirement != null) {
            val now = System.currentTimeMillis()
            val notifyKey = "lastNotify.autoInject"
            
            // Show the failure message at most once per second
            if (now - player.persistentData.func_74763_f(notifyKey) < 1000) {
                // For example, a stored 10000 with now at 10600 is a 600 ms gap, so -1 comes back
                // without refreshing the timestamp. At 11200 the gap is 1200 and the message path
                // runs.
                return -1f
            }

            // The timestamp is stored before the side check, so it is refreshed even where no
            // message is sent.
            player.persistentData.func_74772_a(notifyKey, now)
            if (player.field_70170_p.field_72995_K) {
                player.func_145747_a(failedRequirement.failureText)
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
        stack: ItemStack
    ) {
        player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
        player.func_71020_j(0.005f)

        // The statistic and exhaustion above run regardless of side; drops are computed and handed
        // out only when field_72995_K is false.
        if (worldIn.field_72995_K) return

        val items = dropProvider.getDrops(player, worldIn, pos, state)
        // The provider must return at least one stack, because the count of items[0] is what
        // applyAll receives. A first stack of 3 passes 3.
        requirements.applyAll(player, items[0].func_190916_E())

        for (item in items) dropItem(player, item)
    }

    private fun dropItem(player: PlayerEntity, item: ItemStack) {
        // Drops go straight to addPlayerItem instead of being spawned in the world.
        InventoryUtils.addPlayerItem(player, item, true)
    }
}
