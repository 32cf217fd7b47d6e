/*
 * A custom arrow entity that flies with drag and a downward pull each tick, sticks in blocks,
 * damages entities it strikes and can be picked up again. The shoot methods set the motion and
 * facing. Each tick then either counts time stuck in a block or traces the path ahead for blocks
 * and entities, hands any hit to onHit, and moves the arrow. onHit embeds the arrow in a block,
 * recording the block state and setting the shake counter, or passes entity hits to hitEntity,
 * which removes or bounces the arrow. The shooter is held only as a UUID and resolved on the
 * server; ground state, shake and pickup status go to NBT, while the shooter id and color travel
 * in the spawn data.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.library.entity.EntityLibrary
import java.util.UUID
import java.util.function.Predicate
import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntitySize
import net.minecraft.entity.EntityType
import net.minecraft.entity.IProjectile
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.Pose
import net.minecraft.entity.monster.EndermanEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.entity.projectile.AbstractArrowEntity
import net.minecraft.entity.projectile.ProjectileHelper
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.network.IPacket
import net.minecraft.network.PacketBuffer
import net.minecraft.network.play.server.SChangeGameStatePacket
import net.minecraft.network.play.server.SCollectItemPacket
import net.minecraft.particles.ParticleTypes
import net.minecraft.util.DamageSource
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.EntityRayTraceResult
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.ForgeEventFactory
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.FMLPlayMessages
import net.minecraftforge.fml.network.NetworkHooks

class EntityProjectileArrow : Entity, IProjectile, IEntityAdditionalSpawnData {
    constructor(type: EntityType<EntityProjectileArrow>, world: World) : super(type, world)

    /**
     * For a player shooter, ALLOWED is set first, but the shooter setter below may replace it with
     * CREATIVE_ONLY, so these two steps must stay in this order. The arrow starts at the shooter's
     * x and z, with y raised by func_70047_e().
     */
    constructor(type: EntityType<EntityProjectileArrow>, world: World, entity: LivingEntity) : this(type, world) {
        if (entity is PlayerEntity) {
            pickupStatus = AbstractArrowEntity.PickupStatus.ALLOWED
        }
        shooter = entity
        val x = entity.field_70165_t
        val y = entity.field_70163_u
        this.func_70107_b(x, y + entity.func_70047_e(), entity.field_70161_v)
    }

    /**
     * Client-side construction from the spawn packet; the shooter and color are filled in
     * afterwards by readSpawnData.
     */
    constructor(packet: FMLPlayMessages.SpawnEntity, world: World) : this(EntityLibrary.entity_projectile_arrow, world)

    override fun func_70041_e_(): Boolean {
        return false
    }

    /**
     * Recorded by onHit on a block hit; the tick compares it by reference with the block state at
     * the arrow's position when deciding whether to free an embedded arrow.
     */
    private var inBlockState: BlockState? = null
    private var inGround: Boolean = false
    /**
     * Consecutive ticks in the ground; reset to 0 on every airborne tick.
     */
    private var timeInGround: Int = 0
    /**
     * Set to 7 by a block hit and counted down once per tick; pickup is refused until it reaches
     * 0.
     */
    var arrowShake: Int = 0
    /**
     * Only the UUID is stored, so the shooter property must look the entity up each time it is
     * read.
     */
    private var shootingEntity: UUID? = null
    /**
     * Despawn counter advanced by tryDespawn; saved as the short "life" tag.
     */
    private var ticksInGround: Int = 0
    /**
     * Airborne ticks since the last launch or bounce; getEntityRayTrace skips the shooter while
     * this is below 5, so a fresh arrow cannot hit the entity that fired it.
     */
    private var ticksInAir: Int = 0
    var pickupStatus = AbstractArrowEntity.PickupStatus.DISALLOWED
    var arrowStack = ItemStack.field_190927_a
    /**
     * Replaces the normal 0.99 motion multiplier on ticks where func_70090_H() holds; a speed of
     * 2.0 becomes 1.2 instead of 1.98.
     */
    private val waterDrag = 0.6f

    override fun func_70075_an(): Boolean {
        return false
    }

    override fun func_213316_a(pose: Pose, entitySize: EntitySize): Float {
        return 0.0f
    }

    override fun func_213297_N(): IPacket<*> {
        // The Forge spawning packet is what carries the writeSpawnData bytes to readSpawnData on
        // the client.
        return NetworkHooks.getEntitySpawningPacket(this)
    }

    /**
     * Sent only in the spawn data; the NBT methods do not store it.
     */
    var color: Int = 0

    override fun func_70088_a() {

    }

    @OnlyIn(Dist.CLIENT)
    override fun func_70112_a(distance: Double): Boolean {
        // The threshold grows with the box size: an average edge of 0.5 gives 5.0, times 64 is 320
        // with a factor of 1, and the distance must then be below 102400. A NaN size falls back to
        // 1.0.
        val aabb = this.func_174813_aQ()
        var d0 = aabb.func_72320_b() * 10.0
        if (java.lang.Double.isNaN(d0)) {
            d0 = 1.0
        }
        d0 *= 64.0 * Entity.func_184183_bd()
        return distance < d0 * d0
    }

    /**
     * Builds a unit direction from pitch and yaw (the 0.017453292 factor is π/180, turning degrees
     * into radians); pitch 0 and yaw 0 give (0, 0, 1). After aiming, the shooter's motion is
     * added, without its vertical part when the shooter's field_70122_E is set.
     */
    fun shoot(shooter: Entity, pitch: Float, yaw: Float, velocity: Float, inaccuracy: Float) {
        val f = -MathHelper.func_76126_a(yaw * 0.017453292f) * MathHelper.func_76134_b(pitch * 0.017453292f)
        val f1 = -MathHelper.func_76126_a((pitch) * 0.017453292f)
        val f2 = MathHelper.func_76134_b(yaw * 0.017453292f) * MathHelper.func_76134_b((pitch) * 0.017453292f)
        this.func_70186_c(f.toDouble(), f1.toDouble(), f2.toDouble(), velocity, inaccuracy)
        val motion = this.func_213322_ci()
        this.func_213317_d(motion.func_72441_c(shooter.func_213322_ci().field_72450_a, if (shooter.field_70122_E) 0.0 else shooter.func_213322_ci().field_72448_b, shooter.func_213322_ci().field_72449_c))
    }

    override fun func_70186_c(x: Double, y: Double, z: Double, velocity: Float, inaccuracy: Float) {
        // Normalizing first makes velocity the final speed apart from the noise: with inaccuracy 0
        // and velocity 3, motion has length exactly 3. Each axis gets Gaussian noise scaled by
        // 0.0075 times inaccuracy.
        val motion = Vec3d(x, y, z).func_72432_b()
                .func_72441_c(
                        field_70146_Z.nextGaussian() * 0.0075.toFloat() * inaccuracy.toDouble(),
                        field_70146_Z.nextGaussian() * 0.0075.toFloat() * inaccuracy.toDouble(),
                        field_70146_Z.nextGaussian() * 0.0075.toFloat() * inaccuracy.toDouble())
                .func_186678_a(velocity.toDouble())
        this.func_213317_d(motion)
        val f = MathHelper.func_76133_a(func_213296_b(motion))
        // Yaw and pitch come from the motion via atan2 and the 57.295776 factor (180/π). Copying
        // them into the previous-rotation fields keeps the next tick from blending from a stale
        // angle.
        this.field_70177_z = (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * 57.295776f).toFloat()
        this.field_70125_A = (MathHelper.func_181159_b(motion.field_72448_b, f.toDouble()) * 57.295776f).toFloat()
        this.field_70126_B = this.field_70177_z
        this.field_70127_C = this.field_70125_A
        this.ticksInGround = 0
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_180426_a(x: Double, y: Double, z: Double, yaw: Float, pitch: Float, posRotationIncrements: Int, teleport: Boolean) {
        // Applies the position and rotation directly; the increment count and teleport flag are
        // ignored.
        this.func_70107_b(x, y, z)
        this.func_70101_b(yaw, pitch)
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_70016_h(x: Double, y: Double, z: Double) {
        this.func_213293_j(x, y, z)
        // Rotation is derived from the velocity only while both previous-rotation fields are still
        // 0, which is the state before any aiming has happened.
        if (this.field_70127_C == 0.0f && this.field_70126_B == 0.0f) {
            val f = MathHelper.func_76133_a(x * x + z * z)
            this.field_70125_A = (MathHelper.func_181159_b(y, f.toDouble()) * 57.295776f).toFloat()
            this.field_70177_z = (MathHelper.func_181159_b(x, z) * 57.295776f).toFloat()
            this.field_70127_C = this.field_70125_A
            this.field_70126_B = this.field_70177_z
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A)
            this.ticksInGround = 0
        }
    }

    private fun determineInGround(pos: BlockPos, state: BlockState): Boolean {
        if (state.isAir(this.field_70170_p, pos)) return false

        val voxelShape = state.func_196952_d(this.field_70170_p, pos)
        if (voxelShape.func_197766_b()) return false

        for (axisalignedbb in voxelShape.func_197756_d()) {
            if (axisalignedbb.func_186670_a(pos).func_72318_a(Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                return true
            }
        }
        return false
    }

    override fun func_70071_h_() {
        super.func_70071_h_()

        var motion = this.func_213322_ci()
        // Same one-time rotation setup as in the velocity handler, for arrows that start moving
        // without the shoot methods.
        if (this.field_70127_C == 0.0f && this.field_70126_B == 0.0f) {
            val f = MathHelper.func_76133_a(func_213296_b(motion))
            this.field_70177_z = (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * 57.295776f).toFloat()
            this.field_70125_A = (MathHelper.func_181159_b(motion.field_72448_b, f.toDouble()) * 57.295776f).toFloat()
            this.field_70126_B = this.field_70177_z
            this.field_70127_C = this.field_70125_A
        }

        // This overlap check only ever sets inGround; clearing it happens in the in-ground branch
        // below.
        val blockpos = BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v)
        val blockstate = this.field_70170_p.func_180495_p(blockpos)
        if (!blockstate.isAir(this.field_70170_p, blockpos)) {
            val voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos)
            if (!voxelshape.func_197766_b()) {
                for (axisalignedbb in voxelshape.func_197756_d()) {
                    if (axisalignedbb.func_186670_a(blockpos).func_72318_a(Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                        inGround = true
                        break
                    }
                }
            }
        }

        if (this.arrowShake > 0) {
            --this.arrowShake
        }

        if (this.func_70026_G()) {
            this.func_70066_B()
        }

        if (this.inGround) {
            // An embedded arrow is freed when the block state at its position is no longer the
            // recorded one and the world check on its box grown by 0.06 passes. Motion is then
            // scaled per axis by random factors in [0, 0.2), and both tick counters restart.
            if (inBlockState !== blockstate && this.field_70170_p.func_217351_c(this.func_174813_aQ().func_186662_g(0.06))) {
                this.inGround = false
                this.func_213317_d(motion.func_216372_d((this.field_70146_Z.nextFloat() * 0.2f).toDouble(), (this.field_70146_Z.nextFloat() * 0.2f).toDouble(), (this.field_70146_Z.nextFloat() * 0.2f).toDouble()))
                this.ticksInGround = 0
                this.ticksInAir = 0
            } else if (!this.field_70170_p.field_72995_K) {
                tryDespawn()
            }

            ++this.timeInGround
        } else {

            this.timeInGround = 0
            ++this.ticksInAir
            val vec3d1 = Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v)
            var vec3d = vec3d1.func_178787_e(motion)
            // The block trace runs from the current position to one step of motion ahead; on a hit
            // the segment end is shortened to the hit point, so entity tracing stops at the block.
            var raytraceresult: RayTraceResult? = this.field_70170_p.func_217299_a(RayTraceContext(vec3d1, vec3d, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this))

            if (raytraceresult!!.func_216346_c() != RayTraceResult.Type.MISS) {
                vec3d = raytraceresult.func_216347_e()
            }

            // Traces entities along this segment, ending after the first pass or once the arrow is
            // no longer alive. The block result is cleared after the first pass, so a block hit is
            // handled at most once per tick.
            while (this.func_70089_S()) {
                var entityraytraceresult = this.getEntityRayTrace(vec3d1, vec3d)

                if (entityraytraceresult != null) {
                    raytraceresult = entityraytraceresult
                }
                if (raytraceresult != null && raytraceresult.func_216346_c() == RayTraceResult.Type.ENTITY) {
                    val entity = (raytraceresult as EntityRayTraceResult).func_216348_a()
                    val entity1 = this.shooter

                    if (entity is PlayerEntity && entity1 is PlayerEntity && !entity1.func_96122_a(entity)) {
                        raytraceresult = null
                        entityraytraceresult = null
                    }
                }
                if (raytraceresult != null && !ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
                    this.onHit(raytraceresult)
                    this.field_70160_al = true
                }
                // With no entity found, this pass was the block hit or a miss, and looping again
                // would find the same result. A surviving arrow would also retrace the same segment.
                if (entityraytraceresult == null || this.func_70089_S()) {
                    break
                }
                raytraceresult = null
            }

            // Motion is reread because onHit or hitEntity may have replaced it during the trace.
            motion = this.func_213322_ci()
            val d5 = motion.field_72450_a
            val d6 = motion.field_72448_b
            val d1 = motion.field_72449_c
            this.field_70165_t += d5
            this.field_70163_u += d6
            this.field_70161_v += d1
            val f1 = MathHelper.func_76133_a(func_213296_b(motion))
            this.field_70177_z = (MathHelper.func_181159_b(d5, d1) * 57.295776f).toFloat()

            this.field_70125_A = (MathHelper.func_181159_b(d6, f1.toDouble()) * 57.295776f).toFloat()

            // These loops shift the previous angles by whole turns until each difference lies in
            // [-180, 180). With pitch 170 and previous -170, the difference 340 moves the previous
            // value to 190, leaving -20, so the 0.2-weighted step below turns the short way.
            while (this.field_70125_A - this.field_70127_C < -180.0f) {
                this.field_70127_C -= 360.0f
            }

            while (this.field_70125_A - this.field_70127_C >= 180.0f) {
                this.field_70127_C += 360.0f
            }

            while (this.field_70177_z - this.field_70126_B < -180.0f) {
                this.field_70126_B -= 360.0f
            }

            while (this.field_70177_z - this.field_70126_B >= 180.0f) {
                this.field_70126_B += 360.0f
            }

            this.field_70125_A = MathHelper.func_219799_g(0.2f, this.field_70127_C, this.field_70125_A)
            this.field_70177_z = MathHelper.func_219799_g(0.2f, this.field_70126_B, this.field_70177_z)

            // Drag in air is 0.99, so a speed of 3.0 becomes 2.97 per tick; the four particles
            // trail behind at a quarter of the motion.
            var f7 = 0.99f

            if (this.func_70090_H()) {
                for (j1 in 0..3) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.field_70165_t - d5 * 0.25, this.field_70163_u - d6 * 0.25, this.field_70161_v - d1 * 0.25, d5, d6, d1)
                }
                f7 = waterDrag
            }

            this.func_213317_d(motion.func_186678_a(f7.toDouble()))
            // When func_189652_ae() is false, 0.05 is taken from the vertical motion after the
            // drag, so the pull is not itself scaled by the drag.
            if (!this.func_189652_ae()) {
                motion = this.func_213322_ci()
                this.func_213293_j(motion.field_72450_a, motion.field_72448_b - 0.05.toFloat(), motion.field_72449_c)
            }

            // Writing the position fields directly does not move the bounding box; this call syncs
            // it before func_145775_I() runs.
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v)
            this.func_145775_I()
        }

    }

    // Removes the arrow once it has lain in the ground long enough
    private fun tryDespawn() {
        // The post-increment compares the old value, so the arrow is removed on the call that
        // finds 1200 already counted, which is the 1201st in-ground call.
        if (this.ticksInGround++ >= 1200) {
            this.func_70106_y()
        }
    }

    private fun onHit(rayTraceResult: RayTraceResult) {
        val rayTraceResultType = rayTraceResult.func_216346_c()
        if (rayTraceResultType == RayTraceResult.Type.ENTITY) {
            this.hitEntity(rayTraceResult as EntityRayTraceResult)
        } else if (rayTraceResultType == RayTraceResult.Type.BLOCK) {
            val blockRayTraceResult = rayTraceResult as BlockRayTraceResult
            val blockState = this.field_70170_p.func_180495_p(blockRayTraceResult.func_216350_a())
            inBlockState = blockState

            // Motion becomes the vector from the arrow to the hit point, so the arrow reaches the
            // surface on its next move. Stepping back 0.05 along it keeps the position just
            // outside the face; a hit point 2.0 ahead leaves motion of length 2.0 with the arrow
            // 0.05 behind its old spot.
            val vec3d = blockRayTraceResult.func_216347_e().func_178786_a(this.field_70165_t, this.field_70163_u, this.field_70161_v)
            this.func_213317_d(vec3d)

            val vec3d1 = vec3d.func_72432_b().func_186678_a(0.05f.toDouble())
            this.field_70165_t = this.field_70165_t - vec3d1.field_72450_a
            this.field_70163_u = this.field_70163_u - vec3d1.field_72448_b
            this.field_70161_v = this.field_70161_v - vec3d1.field_72449_c
            this.func_184185_a(SoundEvents.field_187731_t, 1.0f, 1.2f / (this.field_70146_Z.nextFloat() * 0.2f + 0.9f))
            this.inGround = true
            // Setting the shake here holds off pickup for the next 7 ticks.
            this.arrowShake = 7
            blockState.func_215690_a(this.field_70170_p, blockState, blockRayTraceResult, this)
        }

    }

    private fun hitEntity(rayTraceResult: EntityRayTraceResult) {
        val entity = rayTraceResult.func_216348_a()
        // Damage is taken from the current speed, clamped at 0 and turned into an Int through
        // MathHelper, so a faster arrow deals more.
        var velocity = func_213322_ci().func_72433_c().toFloat()
        val baseDamage = velocity.toDouble()

        var damage = MathHelper.func_76143_f(Math.max(baseDamage, 0.0))

        val entityShooter = this.shooter
        var damagesource: DamageSource

        // The arrow is the direct source; the shooter is the indirect one, or the arrow itself
        // when no shooter resolves.
        damagesource = IndirectEntityDamageSource("rsmc_ranged", this, entityShooter ?: this).func_76349_b()

        if (entityShooter is LivingEntity) {
            entityShooter.func_130011_c(entity)

        }

        if (this.func_70027_ad() && entity !is EndermanEntity) {
            entity.func_70015_d(5)
        }

        // On a successful hit, only living targets lead to the arrow's removal, and only where
        // field_72995_K is false; the arrow survives hits on other entities.
        if (entity.func_70097_a(damagesource, damage.toFloat())) {
            this.func_184185_a(SoundEvents.field_187731_t, 1.0f, 1.2f / (this.field_70146_Z.nextFloat() * 0.2f + 0.9f))
            if (entity is LivingEntity) {
                run {
                    // The state packet goes to the shooter only when a server-side player shooter
                    // hits a different player.
                    if (entityShooter != null && entity !== entityShooter && entity is PlayerEntity && entityShooter is ServerPlayerEntity) {
                        entityShooter.field_71135_a.func_147359_a(SChangeGameStatePacket(6, 0.0f))
                    }
                }

                if (!this.field_70170_p.field_72995_K) {
                    // The item drops with 80% chance and only under ALLOWED, so creative and
                    // disallowed arrows never drop.
                    if (this.field_70170_p.field_73012_v.nextDouble() < 0.8 && pickupStatus == AbstractArrowEntity.PickupStatus.ALLOWED) {
                        this.func_70099_a(this.arrowStack, 0.1f)
                    }

                    this.func_70106_y()
                }
            }
        } else {
            // A refused hit bounces the arrow: motion reversed at a tenth of its size, yaw turned
            // 180 degrees, and ticksInAir reset so the shooter is again excluded for 5 ticks.
            val j = entity.func_223314_ad()
            entity.func_223308_g(j)
            val motion = this.func_213322_ci().func_186678_a(-0.1)
            this.func_213317_d(motion)
            this.field_70177_z += 180.0f
            this.field_70126_B += 180.0f
            this.ticksInAir = 0

            // The bounced arrow is removed at once on the side where field_72995_K is set, and
            // elsewhere only while its motion's func_189985_c() value is at least 1e-7; a
            // near-still arrow is kept.
            if (this.field_70170_p.field_72995_K || motion.func_189985_c() >= 0.0000001) {
                if (pickupStatus == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(this.arrowStack, 0.1f)
                }

                this.func_70106_y()
            }
        }
    }

    private fun getEntityRayTrace(vec1: Vec3d, vec2: Vec3d): EntityRayTraceResult? {
        // The search box is the arrow's box stretched along its motion and grown by 1.0.
        // Spectators, dead and non-collidable entities are skipped, and so is the shooter during
        // the first 5 airborne ticks: at ticksInAir 3 it is ignored, at 5 it can be hit.
        return ProjectileHelper.func_221271_a(this.field_70170_p, this, vec1, vec2, this.func_174813_aQ().func_216361_a(this.func_213322_ci()).func_186662_g(1.0), Predicate { it -> !it.func_175149_v() && it.func_70089_S() && it.func_70067_L() && (it !== this.shooter || this.ticksInAir >= 5) })
    }

    override fun func_213281_b(compound: CompoundNBT) {
        // The shake and ground flag are stored as bytes; pickup status by ordinal.
        compound.func_74777_a("life", this.ticksInGround.toShort())
        if (this.inBlockState != null) {
            compound.func_218657_a("inBlockState", NBTUtil.func_190009_a(this.inBlockState!!))
        }
        compound.func_74774_a("shake", this.arrowShake.toByte())
        compound.func_74774_a("inGround", (if (this.inGround) 1 else 0).toByte())
        compound.func_74774_a("pickup", this.pickupStatus.ordinal.toByte())
    }

    override fun func_70037_a(compound: CompoundNBT) {
        this.ticksInGround = compound.func_74765_d("life").toInt()
        // Tag type 10 is a compound; without it the current inBlockState stays unchanged.
        if (compound.func_150297_b("inBlockState", 10)) {
            this.inBlockState = NBTUtil.func_190008_d(compound.func_74775_l("inBlockState"))
        }

        this.arrowShake = compound.func_74771_c("shake").toInt()
        this.inGround = compound.func_74771_c("inGround").toInt() == 1

        // Type 99 matches any numeric tag. If "pickup" is absent, a boolean "player" tag chooses
        // ALLOWED or DISALLOWED, and with neither the field keeps its current value.
        if (compound.func_150297_b("pickup", 99)) {
            this.pickupStatus = AbstractArrowEntity.PickupStatus.func_188795_a(compound.func_74771_c("pickup").toInt())
        } else if (compound.func_150297_b("player", 99)) {
            this.pickupStatus = if (compound.func_74767_n("player")) AbstractArrowEntity.PickupStatus.ALLOWED else AbstractArrowEntity.PickupStatus.DISALLOWED
        }

    }

    /**
     * Layout: a flag, then the shooter's network id when the flag is true, then the color.
     * readSpawnData reads in the same order, so the two must change together.
     */
    override fun writeSpawnData(buffer: PacketBuffer) {
        val shooter = this.shooter
        if (shooter != null) {
            buffer.writeBoolean(true)
            if (buffer.writeInt(shooter.func_145782_y()) == null) {
                buffer.writeBoolean(false)
            }
        } else {
            buffer.writeBoolean(false)
        }
        buffer.writeInt(color)
    }

    override fun readSpawnData(buffer: PacketBuffer) {
        if (buffer.readBoolean()) {
            // The looked-up entity goes through the shooter setter, which stores its UUID and can
            // change pickupStatus; a null lookup clears the UUID.
            this.shooter = field_70170_p.func_73045_a(buffer.readInt())
        }
        this.color = buffer.readInt()

    }

    private var shooter: Entity?
        get() {
            val id = shootingEntity
            // Resolves the UUID only on a ServerWorld; on any other world, and for unknown UUIDs,
            // this yields null, so shooter checks in hitEntity and getEntityRayTrace treat the
            // arrow as shooterless there.
            return if (id != null) (field_70170_p as? ServerWorld)?.func_217461_a(id) else null
        }
        private set(shooter) {
            this.shootingEntity = shooter?.func_110124_au()
            // Player shooters override pickupStatus: CREATIVE_ONLY when their field_75098_d flag
            // is set, otherwise ALLOWED. Other shooters leave it as it was.
            if (shooter is PlayerEntity) {
                pickupStatus = if (shooter.field_71075_bZ.field_75098_d) AbstractArrowEntity.PickupStatus.CREATIVE_ONLY else AbstractArrowEntity.PickupStatus.ALLOWED
            }
        }

    override fun func_70100_b_(entityIn: PlayerEntity) {
        // Pickup runs only where field_72995_K is false, on an embedded arrow whose shake has run
        // out.
        if (!this.field_70170_p.field_72995_K && this.inGround && this.arrowShake <= 0) {
            // ALLOWED needs the player's inventory call to accept arrowStack; CREATIVE_ONLY needs
            // the same player flag the shooter setter checks.
            val flag2 = this.pickupStatus == AbstractArrowEntity.PickupStatus.ALLOWED && entityIn.field_71071_by.func_70441_a(this.arrowStack) || this.pickupStatus == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY && entityIn.field_71075_bZ.field_75098_d
            if (flag2) {
                (this.field_70170_p as ServerWorld).func_72863_F().func_217218_b(entityIn, SCollectItemPacket(entityIn.func_145782_y(), this.func_145782_y(), 1))
                this.func_70106_y()
            }
        }
    }
}
