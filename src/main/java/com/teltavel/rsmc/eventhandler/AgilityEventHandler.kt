/*
 * Manages stamina and awards agility XP for living entities from Forge events, keeping per-entity
 * tracking state in an "agility" compound inside persistentData. On each update,
 * handleAgilityUpdate first recovers or drains rsmc.staminaPoints. It then compares the entity's
 * current flags with the stored sprinting, jumped and climbing flags and calls the matching start
 * or stop on Sprinting, Jumping or Climbing. Each start records a counter or position, and each
 * stop turns duration or distance into Skills.AGILITY XP, granted only when field_72995_K is
 * false. onJump opens a jump and closes any open sprint or climb, and onEntityFall scales fall
 * distance by agility level.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.item.mass
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.client.settings.KeyBinding
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.potion.Effects
import net.minecraft.tileentity.JukeboxTileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Vec3d
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.living.LivingFallEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt

object AgilityEventHandler {
    private const val KEY_AGILITY = "agility"
    private const val KEY_SPRINTING = "sprinting"
    private const val KEY_TICKS_SPRINTED = "ticksSprinted"
    private const val KEY_TICKS_SINCE_SPRINT = "tickSinceSprint"
    private const val KEY_JUMPED = "jumped"
    private const val KEY_JUMP_START_X = "startX"
    private const val KEY_JUMP_START_Y = "startY"
    private const val KEY_JUMP_START_Z = "startZ"
    private const val KEY_CLIMBING = "climbing"
    private const val KEY_CLIMB_X = "climbX"
    private const val KEY_CLIMB_Y = "climbY"
    private const val KEY_CLIMB_Z = "climbZ"
    /**
     * Clamp bounds for summed mass in getStaminaDrain; the lower bound keeps scale above 20, so
     * floor(scale) is never zero.
     */
    private const val MAX_WEIGHT = 256.0
    private const val MIN_WEIGHT = -44.0
    private val PLAYER_TRIP = StringTextComponent("You got tripped up while jumping and took extra damage!")
    /**
     * Half-width of the cube nearJukebox scans, giving 7 × 7 × 7 = 343 positions.
     */
    private const val JUKEBOX_RADIUS = 3

    /**
     * LOWEST priority makes this run after handlers registered at higher priorities on the same
     * event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun handleAgilityUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving
        if (entity is PlayerEntity && entity.func_184812_l_()) {
            return
        }
        val agility = agility(entity)
        val rsmc = entity.rsmc
        // Captured before this tick's counter update, so recovery sees last tick's value.
        val ticksSinceSprint = agility.ticksSinceSprint

        // Recovery waits until ticksSinceSprint reaches 60; both Sprinting.start and
        // Sprinting.stop reset it to 0.
        if (rsmc.staminaPoints < RSMCData.MAX_STAMINA && !entity.func_70051_ag() && ticksSinceSprint >= 60) {
            rsmc.staminaPoints += getStaminaRecovery(entity)
            if (rsmc.staminaPoints > RSMCData.MAX_STAMINA) {
                rsmc.staminaPoints = RSMCData.MAX_STAMINA
            }
        }

        if (entity.func_70051_ag()) {
            rsmc.staminaPoints -= getStaminaDrain(entity)
            // Running out clamps stamina at zero and calls func_70031_b(false); when field_72995_K
            // is true, the field_151444_V key binding is also set to false.
            if (rsmc.staminaPoints <= 0.0) {
                rsmc.staminaPoints = 0.0
                entity.func_70031_b(false)
                if (entity.field_70170_p.field_72995_K) {
                    KeyBinding.func_197980_a(Minecraft.func_71410_x().field_71474_y.field_151444_V.key, false)
                }
            }
        }

        val wasSprinting = agility.sprinting
        // A sprint segment is open only while field_70122_E and func_70051_ag() both hold, so
        // leaving field_70122_E ends the segment and awards its XP.
        if (entity.field_70122_E && entity.func_70051_ag()) {
            if (!wasSprinting) {
                Sprinting.start(entity, agility)
            }
            agility.ticksSprinted++
        } else {
            if (wasSprinting) {
                Sprinting.stop(entity, agility)
            }
            // Capped at 60, which is the only threshold the recovery check needs.
            if (agility.ticksSinceSprint < 60) agility.ticksSinceSprint++
        }

        // Jumping.stop can return without clearing jumped, so the flag may stay set across ticks.
        if (agility.jumped) {
            if (entity.field_70122_E || entity.func_70090_H() || entity.func_70617_f_()) {
                Jumping.stop(entity, agility)
            }
            // A move of more than 10 blocks since the previous tick's coordinates (squared
            // distance above 100) drops the jump without XP.
            if (entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s) > 100) {
                agility.jumped = false
            }
        }

        val wasClimbing = agility.climbing
        // Climbing.start runs on the tick func_70617_f_() turns true, and Climbing.stop runs on
        // the tick it turns false.
        if (entity.func_70617_f_()) {
            if (!wasClimbing) {
                Climbing.start(entity, agility)
            }
        } else {
            if (wasClimbing) {
                Climbing.stop(entity, agility)
            }
        }
    }

    @SubscribeEvent
    fun onJump(event: LivingEvent.LivingJumpEvent) {
        val entity = event.entityLiving
        if (entity is PlayerEntity && entity.func_184812_l_()) {
            return
        }
        val agility = agility(entity)
        Jumping.start(entity, agility)
        // A jump closes the sprint segment and grants its XP; the next update reopens it if the
        // entity is still sprinting on the ground.
        if (entity.func_70051_ag()) {
            Sprinting.stop(entity, agility)
        }
        // Closing the climb here makes the next update start a fresh climb from the current
        // position.
        if (entity.func_70617_f_()) {
            Climbing.stop(entity, agility)
        }
    }

    @SubscribeEvent
    fun onEntityFall(event: LivingFallEvent) {
        val entity = event.entityLiving
        // Fall handling returns at once when field_72995_K is true.
        if (entity.field_70170_p.field_72995_K) return

        val agilitySkill = entity.rsmc.skills.getSkill(Skills.AGILITY)

        // Chance to trip is 1 / (5 * agility level)
        val playerTripped = 1f / (agilitySkill.effectiveLevel.takeIf { it > 0 } ?: 1) / 5 >
                entity.func_70681_au().nextFloat()

        if (playerTripped) {
            event.distance *= 2.0f

            val jumpPotion = entity.func_70660_b(Effects.field_76430_j)
            // An effect with func_76458_c() 0 adds 1 block, matching the amount subtracted in the
            // damage estimate below.
            val potionBonus = jumpPotion?.let { it.func_76458_c() + 1f } ?: 0f

            // Used only to decide whether to send the message. For example, distance 4 doubled to
            // 8 with no effect gives ceil(8 - 3) = 5.
            val fallDamage = MathHelper.func_76123_f(event.distance - 3.0f - potionBonus)

            if (fallDamage > 0) {
                entity.func_145747_a(PLAYER_TRIP)
            }
        } else {
            if (entity.func_70093_af()) {
                event.distance *= 0.75f
            }
            // Integer division: level 25 removes 2 blocks. Distance 5 with func_70093_af() true
            // becomes 3.75 - 2 = 1.75.
            val fallReduction = agilitySkill.effectiveLevel / 10
            event.distance -= fallReduction
        }

        // Only a negative distance cancels the event; exactly 0 does not.
        if (event.distance < 0) {
            event.isCanceled = true
        }
    }

    /**
     * Creates the compound on first use, so every getter below reads from an existing tag.
     */
    private fun agility(entity: LivingEntity): CompoundNBT {
        if (!entity.persistentData.func_74764_b(KEY_AGILITY)) {
            entity.persistentData.func_218657_a(KEY_AGILITY, CompoundNBT())
        }
        return entity.persistentData.func_74775_l(KEY_AGILITY)
    }

    private var CompoundNBT.sprinting: Boolean
        get() = func_74767_n(KEY_SPRINTING)
        set(value) = func_74757_a(KEY_SPRINTING, value)

    private var CompoundNBT.ticksSprinted: Int
        get() = func_74762_e(KEY_TICKS_SPRINTED)
        set(value) = func_74768_a(KEY_TICKS_SPRINTED, value)

    private var CompoundNBT.ticksSinceSprint: Int
        get() = func_74762_e(KEY_TICKS_SINCE_SPRINT)
        set(value) = func_74768_a(KEY_TICKS_SINCE_SPRINT, value)

    private var CompoundNBT.jumped: Boolean
        get() = func_74767_n(KEY_JUMPED)
        set(value) = func_74757_a(KEY_JUMPED, value)

    /**
     * Stored as three separate doubles because the compound has no vector type; the climbStart
     * property below follows the same pattern.
     */
    private var CompoundNBT.jumpStart: Vec3d
        get() = Vec3d(
            func_74769_h(KEY_JUMP_START_X),
            func_74769_h(KEY_JUMP_START_Y),
            func_74769_h(KEY_JUMP_START_Z)
        )
        set(value) {
            func_74780_a(KEY_JUMP_START_X, value.field_72450_a)
            func_74780_a(KEY_JUMP_START_Y, value.field_72448_b)
            func_74780_a(KEY_JUMP_START_Z, value.field_72449_c)
        }

    private var CompoundNBT.climbing: Boolean
        get() = func_74767_n(KEY_CLIMBING)
        set(value) = func_74757_a(KEY_CLIMBING, value)

    private var CompoundNBT.climbStart: Vec3d
        get() = Vec3d(
            func_74769_h(KEY_CLIMB_X),
            func_74769_h(KEY_CLIMB_Y),
            func_74769_h(KEY_CLIMB_Z)
        )
        set(value) {
            func_74780_a(KEY_CLIMB_X, value.field_72450_a)
            func_74780_a(KEY_CLIMB_Y, value.field_72448_b)
            func_74780_a(KEY_CLIMB_Z, value.field_72449_c)
        }

    private object Sprinting {
        fun start(entity: LivingEntity, agility: CompoundNBT) {
            agility.sprinting = true
            agility.ticksSprinted = 0
            agility.ticksSinceSprint = 0
        }

        fun stop(entity: LivingEntity, agility: CompoundNBT) {
            // ticksSprinted 250 gives 250 × 0.2 = 50 base XP, then ×(1 + 0.05 × 2) = 55.
            val hundredTicks = agility.ticksSprinted / 100.0

            var xp = agility.ticksSprinted * .2
            xp *= 1 + .05 * Math.floor(hundredTicks)

            if (!entity.field_70170_p.field_72995_K) {
                entity.rsmc.skills.getSkill(Skills.AGILITY).addXP(xp, entity)
            }

            agility.sprinting = false
            agility.ticksSprinted = 0
            agility.ticksSinceSprint = 0
        }
    }

    /**
     * jumpStart is recorded on the jump event, and stop compares it with the landing position.
     */
    private object Jumping {
        fun start(entity: LivingEntity, agility: CompoundNBT) {
            agility.jumpStart = entity.func_213303_ch()
            agility.jumped = true
        }

        fun stop(entity: LivingEntity, agility: CompoundNBT) {
            // A dead entity (func_110143_aJ() ≤ 0 or func_70089_S() false) keeps jumped set and
            // earns nothing.
            if (entity.func_110143_aJ() <= 0 || !entity.func_70089_S()) return
            agility.jumped = false

            val (dx, dy, dz) = entity.func_213303_ch().func_178788_d(agility.jumpStart)
            // Clamps the height change to ±15 but keeps its sign.
            val dyCorrected = dy.sign * abs(dy).coerceAtMost(15.0)
            val baseXp = 2 * sqrt(dx * dx + dz * dz) * (1 + .3 * Math.abs(dyCorrected))
            // For dx 3, dz 4 and dy 1, the base is 2 × 5 × 1.3 = 13, and the multiplier gives
            // 16.25. A dy of 0 multiplies by 1, and a negative dy divides by 1.25.
            var xp = baseXp * 1.25.pow(dyCorrected.sign)

            // Short hops fall below this threshold; for example, 2 blocks flat gives 4 XP and is
            // skipped.
            if (xp < 5) return

            // The water penalty uses the raw dy, not the clamped value.
            if (entity.func_70090_H()) {
                xp *= 0.99.pow(abs(dy))
            }

            if (!entity.field_70170_p.field_72995_K) {
                entity.rsmc.skills.getSkill(Skills.AGILITY).addXP(xp, entity)
            }
        }
    }

    private object Climbing {
        fun start(entity: LivingEntity, agility: CompoundNBT) {
            agility.climbStart = entity.func_213303_ch()
            agility.climbing = true
        }

        fun stop(entity: LivingEntity, agility: CompoundNBT) {
            agility.climbing = false

            // No XP if the entity moved more than 2 blocks since the last tick
            val pX = entity.field_70169_q
            val pY = entity.field_70167_r
            val pZ = entity.field_70166_s
            if (entity.func_70092_e(pX, pY, pZ) > 4) {
                return
            }

            val (dx, dy, dz) = entity.func_213303_ch().func_178788_d(agility.climbStart)
            val dh = sqrt(dx * dx + dz * dz)

            val displacement = sqrt(dx * dx + dy * dy + dz * dz)
            // floor(displacement).sign is 0 below 1 block, so short climbs give 0 XP. For dy 4
            // straight up, the result is 5 × 0.5 × 0.9 = 2.25.
            var xp = 5 * Math.floor(displacement).sign * (.5 + .3 * dh) * (.5 + .1 * Math.abs(dy))

            // Rising multiplies by 1.5 and descending divides by 1.5; the 2.25 example above
            // becomes 3.375 or 1.5.
            xp *= (1.5).pow(dy.sign)

            if (!entity.field_70170_p.field_72995_K) {
                entity.rsmc.skills.getSkill(Skills.AGILITY).addXP(xp, entity)
            }
        }
    }

    private fun nearJukebox(world: World, pos: BlockPos): Boolean {
        for (dx in -JUKEBOX_RADIUS..JUKEBOX_RADIUS) {
            for (dy in -JUKEBOX_RADIUS..JUKEBOX_RADIUS) {
                for (dz in -JUKEBOX_RADIUS..JUKEBOX_RADIUS) {
                    val tile = world.func_175625_s(pos.func_177982_a(dx, dy, dz))
                    if (tile is JukeboxTileEntity) {
                        // Counts a jukebox only when func_195537_c() is not func_190926_b().
                        if (!tile.func_195537_c().func_190926_b()) return true
                    }
                }
            }
        }
        return false
    }

    private fun getStaminaRecovery(player: LivingEntity): Double {
        // effectiveLevel 1 gives floor(49/6) = 8 and 1250 ticks. Level 99 gives floor(147/6) = 24
        // and 416.67 ticks.
        val ticks = 10000 / floor(48.0.plus(player.rsmc.skills.getSkill(Skills.AGILITY).effectiveLevel) / 6.0)
        val seconds = ceil(ticks).toInt() * .6
        // For level 1: ceil(1250) × 0.6 = 750 seconds, so the rate is 100 × effectiveness / 15000
        // per update.
        val staminaGainRate = 100 * player.rsmc.skills.getSkill(Skills.AGILITY).effectiveness / (seconds * 20)
        // Unchanged x and z since the previous tick plus field_70122_E triple the rate, and a
        // playing jukebox nearby raises that to six.
        val multiplier = if (player.field_70165_t == player.field_70169_q && player.field_70161_v == player.field_70166_s && player.field_70122_E) {
            if (nearJukebox(player.field_70170_p, player.func_180425_c())) {
                6.0
            } else {
                3.0
            }
        } else {
            1.0
        }
        val multipliedStaminaGainRate = staminaGainRate * multiplier
        // Posting lets bus listeners see the rate, and the method returns the event's rate rather
        // than the local value.
        val staminaEvent = StaminaEvent(player, multipliedStaminaGainRate, false)
        MinecraftForge.EVENT_BUS.post(staminaEvent)
        return staminaEvent.rate
    }

    private fun getTotalMass(equipment: Iterable<ItemStack>): Double {
        // Each non-empty stack counts as mass × func_190916_E().
        return equipment.filter { !it.func_190926_b() }.sumByDouble { eq -> eq.mass * eq.func_190916_E() }
    }

    private fun getStaminaDrain(player: LivingEntity): Double {
        // Players sum three field_71071_by lists, while other entities use func_184209_aF(); both
        // add rsmc equipment.
        val totalMass = getTotalMass(player.rsmc.equipment.inventory) + if (player is PlayerEntity) {
            getTotalMass(player.field_71071_by.field_70462_a) + getTotalMass(player.field_71071_by.field_70460_b) + getTotalMass(
                player.field_71071_by.field_184439_c
            )
        } else getTotalMass(player.func_184209_aF())

        val coercedMass = totalMass.coerceIn(MIN_WEIGHT, MAX_WEIGHT)

        // Mass 0 gives scale 67, and mass 256 gives 67 + 4 × 67 = 335.
        val scale: Double = 67 + coercedMass / 64 * 67
        // Scale 67 gives ceil(149.25) = 150, 150 × 12 = 1800 and a rate of about 0.056. Scale 335
        // gives 30 × 12 = 360 and a rate of about 0.278.
        val staminaDrainRate = 100 / (ceil(10000 / floor(scale)) * .6 * 20)
        val staminaEvent = StaminaEvent(player, staminaDrainRate, true)
        MinecraftForge.EVENT_BUS.post(staminaEvent)

        return staminaEvent.rate
    }

    /**
     * These three operators let Vec3d destructure as (dx, dy, dz) in the stop methods.
     */
    private operator fun Vec3d.component1(): Double {
        return field_72450_a
    }

    private operator fun Vec3d.component2(): Double {
        return field_72448_b
    }

    private operator fun Vec3d.component3(): Double {
        return field_72449_c
    }

}
