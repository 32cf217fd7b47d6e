/*
 * Anvil block that owns a TileEntityAnvil and opens its GUI when used on the server. It also turns
 * hammer swings into progress on that tile entity. func_196270_a needs an ItemHammer in the main
 * hand and checks a per-player cooldown kept in persistentData. It then posts a cancelable
 * HammerStrikeEvent, so listeners can change the hit count, and passes event.hits to the anvil. An
 * accepted strike costs the hammer one durability, restarts the 125 ms cooldown, and plays
 * particles and sounds scaled by the hit count.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.particles.ParticleTypes
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.network.NetworkHooks

class BlockAnvil(properties: Block.Properties) : BlockAutoInject(properties, SkillRequirements()) {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        // Breaking yields the anvil itself, which BlockAutoInject puts into the breaker's
        // inventory.
        return listOf(ItemStack(this))
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun func_220051_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        // The client side only reports the use as handled; the server opens the GUI, since
        // NetworkHooks.openGui needs a ServerPlayerEntity.
        if(worldIn.field_72995_K) {
            return true
        }

        val anvil = worldIn.func_175625_s(pos) as? TileEntityAnvil
        if(anvil != null) {
            // With no TileEntityAnvil at pos, nothing opens but the use still counts as handled.
            NetworkHooks.openGui(player as ServerPlayerEntity, anvil, pos)
        }
        return true
    }

    override fun hasTileEntity(state: BlockState?): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? {
        return TileEntityAnvil()
    }

    override fun func_196270_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity) {
        val hammer = player.func_184586_b(Hand.MAIN_HAND) ?: return
        if(hammer.func_77973_b() !is ItemHammer) {
            return
        }

        // Ignore swings during the cooldown
        if(player.persistentData.func_74763_f("lastAnvilSwing") > System.currentTimeMillis()) {
            return
        }

        val anvil = worldIn.func_175625_s(pos) as? TileEntityAnvil
        if(anvil != null) {
            val amount = (hammer.func_77973_b() as ItemHammer).hitAmount
            val event = HammerStrikeEvent(player, hammer, amount, worldIn, pos)
            // A cancelled event ends the swing before any progress, durability loss or cooldown.
            if(MinecraftForge.EVENT_BUS.post(event)) {
                return
            }

            // event.hits is applied, not the hammer's own hitAmount, so listener changes take
            // effect; if the anvil rejects the progress, the swing costs nothing and starts no
            // cooldown.
            if(!anvil.updateProgress(player, event.hits)) {
                return
            }

            // Costs the hammer one point of durability; the lambda receives the player and runs
            // the main-hand break handling.
            hammer.func_222118_a(1, player) { p: PlayerEntity? ->
                p?.func_213334_d(Hand.MAIN_HAND)
            }

            // Stored as an absolute deadline, 125 ms after this swing.
            player.persistentData.func_74772_a("lastAnvilSwing", System.currentTimeMillis() + 125)

            // Particle speed scales with hits: 10 hits gives 0.5, so each of the 16 particles gets
            // x and z velocities in (-1, 1) and a y velocity in [0, 1).
            val magnitude = (event.hits / 20.0)
            (0..15).forEach { _ ->
                val sign = worldIn.field_73012_v.nextInt(2) * 2 - 1
                val di = (worldIn.field_73012_v.nextInt(2) * 2 - 1) * magnitude * worldIn.field_73012_v.nextDouble() * 2
                val dj = magnitude * worldIn.field_73012_v.nextDouble() * 2
                val dk = (worldIn.field_73012_v.nextInt(2) * 2 - 1) * magnitude * worldIn.field_73012_v.nextDouble() * 2

                // Particles start at the centre of the block's top face.
                worldIn.func_195594_a(ParticleTypes.field_197614_g, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1.0, pos.func_177952_p() + 0.5, di, dj, dk)
            }

            // Only heavy strikes of 10 or more hits add this louder sound.
            if(event.hits >= 10) {
                worldIn.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_187754_de, SoundCategory.WEATHER, 1f, 1f, true)
            }

            // Every accepted strike plays a quiet sound at a random pitch between 0.5 and 1.5.
            worldIn.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_187689_f, SoundCategory.BLOCKS, 0.1f, 0.5f + worldIn.field_73012_v.nextFloat() * 1f, false)
        }
    }
}
