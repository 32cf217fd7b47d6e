/*
 * Handles using an ash item: a per-player cooldown, stored in persistent data as an expiry time,
 * gates each use. A cancellable ScatterAshesEvent then carries the scatter amount and cooldown.
 * Particles and a sound follow, and when worldIn.field_72995_K is false, ashes are removed from
 * the inventory and the skill requirements are applied. Amount and cooldown are read back from the
 * event after posting, so listeners can change both.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.InventoryUtils

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.particles.ItemParticleData
import net.minecraft.particles.ParticleTypes
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.items.wrapper.InvWrapper

class ItemAshes(
    properties: Properties,
    private val requirements: SkillRequirements
) : Item(properties) {

    override fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = playerIn.func_184586_b(handIn)

        // The stored value is an expiry time, not the last use time, so use is refused with PASS
        // until the clock passes it.
        if (playerIn.persistentData.func_74763_f("lastAshScatter") > System.currentTimeMillis()) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        // base duration of 4*1000 ms
        val cooldown = playerIn.getRsmc().skills.getSkill(Skills.PRAYER).getCooldown(4 * 1000L)
        // Integer division: an effective Prayer level of 25 gives 1 + 25 / 10 = 3 ashes per
        // scatter.
        val amount = 1 + playerIn.getRsmc().skills.getSkill(Skills.PRAYER).effectiveLevel / 10

        val event = ScatterAshesEvent(playerIn, amount, cooldown)
        // A cancelled event returns PASS before the cooldown is written, so the player can try
        // again at once.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        val pitch = -playerIn.field_70125_A * 0.017453292f
        val yaw = -playerIn.field_70177_z * 0.017453292f
        val pos = playerIn.func_213303_ch().func_72441_c(0.0, playerIn.func_70047_e().toDouble(), 0.0)

        val count = 7

        // The range 0..count is inclusive, so with count 7 the loop spawns 8 particles.
        for (i in 0..count) {
            val velocity = Vec3d((worldIn.field_73012_v.nextDouble() - 0.5) * 0.1, Math.random() * 0.1 + 0.1, 0.0)
                .func_178789_a(pitch).func_178785_b(yaw)
            val spawn = Vec3d(
                (worldIn.field_73012_v.nextDouble() - 0.5) * 0.3,
                (-worldIn.field_73012_v.nextDouble()) * 0.6 - 0.3,
                0.6
            ).func_178789_a(pitch).func_178785_b(yaw).func_178787_e(pos)

            worldIn.func_195594_a(
                ItemParticleData(ParticleTypes.field_197591_B, stack),
                spawn.field_72450_a,
                spawn.field_72448_b,
                spawn.field_72449_c,
                velocity.field_72450_a,
                velocity.field_72448_b + 0.05,
                velocity.field_72449_c
            )
        }

        worldIn.func_184134_a(
            playerIn.field_70165_t,
            playerIn.field_70163_u,
            playerIn.field_70161_v,
            SoundEvents.field_187646_bt,
            SoundCategory.AMBIENT,
            1f,
            0.75f + worldIn.field_73012_v.nextFloat() * 0.5f,
            false
        )

        // Particles, sound and the cooldown run whatever this flag is; only removing ashes and
        // applying requirements depend on it.
        if (!worldIn.field_72995_K) {
            val consumed =
                InventoryUtils.consumeAmount(InvWrapper(playerIn.field_71071_by), stack.func_77946_l(), event.amount, true)
            // The grant uses the count consumeAmount returns, not event.amount, so it follows what
            // was actually removed.
            requirements.applyAll(playerIn, consumed)
        }

        playerIn.persistentData.func_74772_a("lastAshScatter", System.currentTimeMillis() + event.cooldown)
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }
}
