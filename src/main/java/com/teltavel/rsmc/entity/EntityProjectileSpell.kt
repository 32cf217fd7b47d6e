/*
 * A spell projectile entity that carries a MagicSpell and its caster, moves by its motion vector
 * each tick, and hands hits, periodic updates and expiry to the spell. Each tick first checks that
 * the spell, its projectileData and the caster are present. It then ray traces ahead, dispatches
 * block and entity hits through onImpact, moves, smooths its rotation, applies gravity and counts
 * age toward maxAge. The spell is saved by name and the caster by entity id, both in NBT and in
 * spawn data, and both are looked up again when read.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.magic.spells.MagicSpell
import com.teltavel.rsmc.magic.spells.MagicSpells
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.projectile.ProjectileHelper
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.IPacket
import net.minecraft.network.PacketBuffer
import net.minecraft.particles.ParticleTypes
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.EntityRayTraceResult
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.FMLPlayMessages
import net.minecraftforge.fml.network.NetworkHooks

class EntityProjectileSpell : Entity, IEntityAdditionalSpawnData {

    /**
     * Filled by the full constructor, NBT or spawn data; while it or its projectileData is null,
     * tick removes the entity.
     */
    var magicSpell: MagicSpell? = null
    /**
     * Restored by entity id lookup, so it stays null if no entity with that id exists in the world
     * when data is read.
     */
    private var caster: EntityWrapper? = null
    /**
     * Ticks lived, checked against projectileData.maxAge and used as the clock for
     * projectileSpacing.
     */
    private var age = 0

    /**
     * Starts at the caster's x and z at eye height, moving by (vx, vy, vz) each tick.
     */
    constructor(
        type: EntityType<EntityProjectileSpell>,
        world: World,
        magicSpell: MagicSpell,
        caster: EntityWrapper,
        vx: Double, vy: Double, vz: Double,
    ) : this(type, world) {
        this.magicSpell = magicSpell
        this.caster = caster
        val x = caster.x
        val y = caster.y + caster.entity.eyeHeight
        val z = caster.z
        setPosition(x, y, z)
        motion = Vec3d(vx, vy, vz)
    }

    /**
     * Leaves spell and caster null until readAdditional or readSpawnData fill them; otherwise the
     * first tick removes the entity.
     */
    constructor(type: EntityType<EntityProjectileSpell>, world: World) : super(type, world)

    /**
     * The packet itself is unused; the spell and caster come from readSpawnData afterwards.
     */
    constructor(packet: FMLPlayMessages.SpawnEntity, world: World) : this(EntityLibrary.entity_projectile_spell, world)

    /**
     * The Forge spawn packet is what makes writeSpawnData and readSpawnData run for this entity.
     */
    override fun createSpawnPacket(): IPacket<*> {
        return NetworkHooks.getEntitySpawningPacket(this)
    }

    override fun canBeCollidedWith(): Boolean = true

    override fun tick() {
        // Any missing piece removes the projectile before it moves or triggers anything.
        if (caster == null || magicSpell == null || magicSpell?.projectileData == null) {
            remove()
            return
        }
        val caster = caster!!
        val magicSpell = magicSpell!!
        val projectileData = magicSpell.projectileData!!

        // Stores the start-of-tick position, which rendering uses to interpolate between ticks.
        lastTickPosX = posX
        lastTickPosY = posY
        lastTickPosZ = posZ
        super.tick()

        val wrappedSelf: EntityWrapper = this.getWrapped()
        val wrappedWorld = WorldWrapper(world)
        // Covers this tick's whole path plus a one-block margin, so entities the projectile would
        // pass through are found.
        val searchBox = boundingBox.expand(motion).grow(1.0)

        // Ignore spectators and the caster itself
        val rayTraceResult = ProjectileHelper.func_221267_a(
            this,
            searchBox,
            { !it.isSpectator && it != caster.entity },
            RayTraceContext.BlockMode.OUTLINE,
            true
        )
        // Hits are handled before the position advances.
        if (rayTraceResult.type != RayTraceResult.Type.MISS) {
            onImpact(caster, magicSpell, wrappedSelf, wrappedWorld, rayTraceResult)
        }
        val motion = this.motion
        posX += motion.x
        posY += motion.y
        posZ += motion.z
        // f is the horizontal speed; yaw comes from the x/z motion, and pitch from the vertical
        // motion against f, both converted to degrees.
        val f = Math.sqrt(Entity.horizontalMag(motion))
        rotationYaw = (MathHelper.func_181159_b(motion.x, motion.z) * (180f / Math.PI)).toFloat()
        rotationPitch = (MathHelper.func_181159_b(motion.y, f) * (180f / Math.PI)).toFloat()
        // Shifts the previous angles by 360 so that the gap lies in [-180, 180) and the lerp turns
        // the short way. For example, with prev 170 and new -170, the gap is -340, so prev becomes
        // -190 and the gap becomes 20.
        while (rotationPitch - prevRotationPitch < -180.0f) {
            prevRotationPitch -= 360.0f
        }
        while (rotationPitch - prevRotationPitch >= 180.0f) {
            prevRotationPitch += 360.0f
        }
        while (rotationYaw - prevRotationYaw < -180.0f) {
            prevRotationYaw -= 360.0f
        }
        while (rotationYaw - prevRotationYaw >= 180.0f) {
            prevRotationYaw += 360.0f
        }
        // Moves 20% of the way from the previous angle to the new one each tick.
        rotationPitch = MathHelper.lerp(0.2f, prevRotationPitch, rotationPitch)
        rotationYaw = MathHelper.lerp(0.2f, prevRotationYaw, rotationYaw)
        // The range 0..quantity is inclusive, so four bubbles spawn, a quarter step behind the
        // projectile.
        if (inWater) {
            val quantity = 3
            for (particle in 0..quantity) {
                world.addParticle(
                    ParticleTypes.BUBBLE,
                    posX - motion.x * 0.25, posY - motion.y * 0.25, posZ - motion.z * 0.25, motion.x, motion.y, motion.z
                )
            }
        }

        // Applied after this tick's move, so it changes the next tick's step; zero skips it.
        val gravity = projectileData.gravity
        if (gravity != 0.0) {
            val m = motion
            this.motion = Vec3d(m.x, m.y - gravity, m.z)
        }

        // Brings the bounding box in line with the posX/posY/posZ values changed directly above.
        setPosition(posX, posY, posZ)
        magicSpell.tryPlaySound(world, posX, posY, posZ, rand)
        magicSpell.doParticleEffect(world, posX, posY, posZ)

        // The clamp avoids a modulo by zero. For example, with a spacing of 3, updates fire at
        // ages 0, 3 and 6.
        val spacing = Math.max(projectileData.projectileSpacing, 1)
        if (age % spacing == 0) {
            magicSpell.onProjectileUpdate(caster, wrappedSelf, wrappedWorld)
        }

        // For example, with maxAge 2, ages 0 and 1 increment and age 2 expires, so the projectile
        // lives maxAge + 1 ticks.
        if (age < projectileData.maxAge) {
            age++
        } else {
            magicSpell.onSpellExpired(caster, wrappedSelf, wrappedWorld)
            remove()
        }
    }

    /**
     * Keys must match readAdditional; a null spell or caster writes no key.
     */
    override fun writeAdditional(compound: CompoundNBT) {
        compound.putInt("age", age)
        magicSpell?.let {
            compound.putString("magicSpell", it.name)
        }
        caster?.let {
            compound.putInt("caster", it.entity.entityId)
        }
    }

    override fun registerData() {
    }

    /**
     * Absent keys leave the fields unchanged, and getInt gives 0 for a missing age.
     */
    override fun readAdditional(compound: CompoundNBT) {
        age = compound.getInt("age")

        if (compound.contains("magicSpell")) {
            val spellName = compound.getString("magicSpell")
            magicSpell = MagicSpells.getSpell(spellName)
        }

        if (compound.contains("caster")) {
            val casterEntity = world.getEntityByID(compound.getInt("caster"))
            caster = casterEntity?.getWrapped()
        }
    }

    /**
     * Returns false for non-block results, so onImpact goes on to try an entity hit.
     */
    private fun tryImpactBlock(
        caster: EntityWrapper,
        magicSpell: MagicSpell,
        spellEntity: EntityWrapper,
        worldWrapper: WorldWrapper,
        rayTraceResult: RayTraceResult
    ): Boolean {
        val r = rayTraceResult as? BlockRayTraceResult
        if (r != null) {
            val pos = r.pos
            return magicSpell.onImpactBlock(caster, spellEntity, worldWrapper, pos.x, pos.y, pos.z)
        }
        return false
    }

    private fun tryImpactEntity(
        caster: EntityWrapper,
        magicSpell: MagicSpell,
        spellEntity: EntityWrapper,
        worldWrapper: WorldWrapper,
        rayTraceResult: RayTraceResult
    ): Boolean {
        val r = rayTraceResult as? EntityRayTraceResult
        if (r != null) {
            val entity = r.entity
            val targetEntity = entity.getWrapped()

            val projectileData = magicSpell.projectileData
            // Only hostile spells deal damage. onCombatEntity supplies the amount, this entity is
            // the direct source and the caster is the indirect one.
            if (projectileData != null && !projectileData.isFriendly) {
                val indirectDamage = IndirectEntityDamageSource("rsmc_magic", this, caster.entity)
                    .setProjectile()
                    .setMagicDamage()
                val dmg = magicSpell.onCombatEntity(caster, spellEntity, targetEntity, worldWrapper)
                entity.attackEntityFrom(indirectDamage, dmg)
            }

            // Whether the projectile is removed depends only on this return value, not on the
            // damage.
            return magicSpell.onImpactEntity(caster, spellEntity, targetEntity, worldWrapper)
        }
        return false
    }

    /**
     * A result is either a block or an entity hit, so at most one impact callback does anything;
     * if both return false, the projectile keeps flying.
     */
    private fun onImpact(
        caster: EntityWrapper,
        magicSpell: MagicSpell,
        spellEntity: EntityWrapper,
        worldWrapper: WorldWrapper,
        rayTraceResult: RayTraceResult
    ) {
        if (tryImpactBlock(caster, magicSpell, spellEntity, worldWrapper, rayTraceResult)) {
            remove()
            return
        }
        if (tryImpactEntity(caster, magicSpell, spellEntity, worldWrapper, rayTraceResult)) {
            remove()
            return
        }
    }

    /**
     * The layout is a flag plus the spell name, then a flag plus the caster id; readSpawnData
     * reads in the same order.
     */
    override fun writeSpawnData(buffer: PacketBuffer) {
        magicSpell?.let {
            buffer.writeBoolean(true)
            val b = buffer.writeString(it.name)
            if (b == null) {
                buffer.writeBoolean(false)
            }
        } ?: run {
            buffer.writeBoolean(false)
        }

        caster?.let {
            buffer.writeBoolean(true)
            val b = buffer.writeInt(it.entity.entityId)
            if (b == null) {
                buffer.writeBoolean(false)
            }
        } ?: run {
            buffer.writeBoolean(false)
        }
    }

    override fun readSpawnData(buffer: PacketBuffer) {
        if (buffer.readBoolean()) {
            val spellName = buffer.readString()
            magicSpell = MagicSpells.getSpell(spellName)
        }
        if (buffer.readBoolean()) {
            val i = buffer.readInt()
            // Looked up in the receiving world; the caster stays null if that id isn't loaded
            // there.
            val casterEntity = world.getEntityByID(i)
            caster = casterEntity?.getWrapped()
        }
    }
}
