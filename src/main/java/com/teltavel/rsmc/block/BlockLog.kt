/*
 * Log block that, when used with Items.field_151033_d in hand, tries to replace itself with
 * woodKit.fire. The checks run in order: a per-player cooldown stored as "lastFire", then
 * BlockFire.canLightFire, then lightRequirements, and each refusal sends a message. A
 * MakeFireEvent is posted before the change and can cancel it, and the cooldown read back from
 * that event sets the next allowed time.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class BlockLog(
    properties: Properties, requirements: SkillRequirements, particles: BlockAnimateTick,
    private val lightRequirements: SkillRequirements, private val woodKit: WoodItemKit<*>,
) : BlockLogBase(properties, requirements, particles) {
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(this))
    }

    /**
     * Returns true whenever the held item is Items.field_151033_d, whether or not the fire gets
     * lit, so the use counts as handled; any other item returns false.
     */
    private fun tryLightFire(worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand): Boolean {
        val itemInHand = player.func_184586_b(handIn)
        if (itemInHand.func_77973_b() !== Items.field_151033_d) return false

        // "lastFire" holds the earliest next allowed time, not the last one: a fire lit at 10000
        // with a 2000 cooldown stores 12000, so a try at 11500 is refused.
        if (player.persistentData.func_74763_f("lastFire") > System.currentTimeMillis()) {
            if (!worldIn.field_72995_K) {
                player.func_145747_a(FIRE_WAIT)
            }

            return true
        }

        if (!BlockFire.canLightFire(worldIn, pos)) {
            if (!worldIn.field_72995_K) {
                player.func_145747_a(CANT_LIGHT_FIRE)
            }

            return true
        }

        val failure = lightRequirements.getFailedRequirement(player)
        if (failure != null) {
            if (!worldIn.field_72995_K) {
                player.func_145747_a(failure.failureText)
            }

            return true
        }

        val fireDelay = player.rsmc.skills.getSkill(Skills.FIREMAKING).getCooldown(2000)

        val pre = MakeFireEvent(player, worldIn, pos, fireDelay, 0.0)
        if (MinecraftForge.EVENT_BUS.post(pre)) {
            return true
        }

        worldIn.func_180501_a(pos, woodKit.fire.func_176223_P(), 2)

        itemInHand.func_222118_a(
            1,
            player,
        ) {
            it.func_213334_d(handIn)
        }

        // Reads cooldown back from the event after posting rather than using fireDelay, so changes
        // made by listeners take effect.
        player.persistentData.func_74772_a("lastFire", System.currentTimeMillis() + pre.cooldown)

        if (!worldIn.field_72995_K) {
            lightRequirements.applyAll(player)
        }

        return true
    }

    override fun func_220051_a(
        state: BlockState,
        worldIn: World,
        pos: BlockPos,
        player: PlayerEntity,
        handIn: Hand,
        hit: BlockRayTraceResult,
    ): Boolean {
        if (tryLightFire(worldIn, pos, player, handIn)) return true

        return false
    }
}
