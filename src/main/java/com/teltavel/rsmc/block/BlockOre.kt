/*
 * Defines an ore block whose harvest swaps it for block_ore_empty, paired with a
 * TileEntityEmptyOre holding respawnTicks and the mined state. The items come from oreDropGetter
 * instead.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

class BlockOre(
    properties: Block.Properties,
    requirements: SkillRequirements,
    private val respawnTicks: Int,
    private val oreDropGetter: (rand: Random) -> List<ItemStack>
) : BlockAutoInject(properties, requirements) {

    override fun harvestFirst(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack>? {
        // Replace with an empty ore block that keeps the original state and respawn time
        world.func_180501_a(pos, ItemLibrary.block_ore_empty.func_176223_P(), 2)
        // Set after the block swap, so the tile entity attaches to block_ore_empty rather than to
        // the ore block being replaced.
        world.func_175690_a(pos, TileEntityEmptyOre(respawnTicks, state))
        return null
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        // Each call asks oreDropGetter for a new list using field_73012_v, so the items can differ
        // from one harvest to the next.
        return oreDropGetter(world.field_73012_v)
    }
}
