/*
 * Adds combat levels, health bars, Constitution-based max health, coin pickup, custom drops, NPC
 * protection, PvP flag checks and timed upkeep to entities through Forge events, using the rsmc
 * data attached to each living entity. On the client, renderSpecials draws an optional health bar
 * and then the combat-level text, with the bar's result moving the text down. Spawn and player
 * join reset max health to a ConstitutionModifier, and each attack passes the NPC filter and then
 * the PvP filter. livingUpdate runs the callbacks from the subscribers map, which is filled once
 * when the object initializes. The reflected fields, colour buckets and subscribers are shared by
 * all events, and a failed reflection lookup stops the whole object from loading.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.client.RenderHealthBar
import com.teltavel.rsmc.data.EmptyFoodStats
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.MobVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPVPTimerMessage
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.VillagerShops
import com.mojang.blaze3d.platform.GlStateManager
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import kotlin.math.max
import net.minecraft.client.Minecraft
import net.minecraft.entity.INPC
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.AttributeModifier
import net.minecraft.entity.ai.goal.GoalSelector
import net.minecraft.entity.ai.goal.PanicGoal
import net.minecraft.entity.ai.goal.PrioritizedGoal
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.FoodStats
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.client.event.RenderLivingEvent
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.living.LivingSpawnEvent
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

object EntityEventHandler {
    // Located by type so the lookup works regardless of field naming
    private val foodStatsField = PlayerEntity::class.java.declaredFields.firstOrNull {
        it.type == FoodStats::class.java
    }?.apply { isAccessible = true } ?: throw NoSuchFieldException("could not find foodStats field")

    /**
     * Takes the first declared Set-typed field of GoalSelector. The JVM does not fix the order of
     * declaredFields, so a second Set field could be picked instead. A missing field throws during
     * object initialization.
     */
    private val goalsField = GoalSelector::class.java.declaredFields.firstOrNull {
        it.type == MutableSet::class.java
    }?.apply { isAccessible = true } ?: throw NoSuchFieldException("could not find goals field")

    /**
     * This fixed id is shared by every ConstitutionModifier.
     */
    private val maxHealthModifierId: UUID = UUID.fromString("460b0e1b-d5aa-4580-820b-6fb4a23f15e1")
    /**
     * Buckets are matched in list order, and the first match gives the colour.
     */
    private val combatColorPredicates = ArrayList<ColorPredicate>()
    init {
        // The ranges cover every Int exactly once. For example, a difference of -5 falls only in
        // -6..-4 and gives 0xFF7000.
        combatColorPredicates.add(ColorPredicate(0xFF0000) { it <= -10 })
        combatColorPredicates.add(ColorPredicate(0xFF3000) { it in -9..-7 })
        combatColorPredicates.add(ColorPredicate(0xFF7000) { it in -6..-4 })
        combatColorPredicates.add(ColorPredicate(0xFFB000) { it in -3..-1 })
        combatColorPredicates.add(ColorPredicate(0xFFFF00) { it == 0 })
        combatColorPredicates.add(ColorPredicate(0xC0FF00) { it in 1..3 })
        combatColorPredicates.add(ColorPredicate(0x80FF00) { it in 4..6 })
        combatColorPredicates.add(ColorPredicate(0x40FF00) { it in 7..9 })
        combatColorPredicates.add(ColorPredicate(0x00FF00) { it >= 10 })
    }

    @SubscribeEvent
    fun renderSpecials(event: RenderLivingEvent.Specials.Post<*, *>) {
        // Each guard ends the call early, so nothing is drawn for the camera entity itself or for
        // any entity that fails one of the checks against it.
        val cameraEntity = Minecraft.func_71410_x().field_175622_Z ?: return
        val entity = event.entity

        if (entity === cameraEntity) return
        if (!entity.func_70685_l(cameraEntity)) return
        if (entity.func_70032_d(cameraEntity) > 20) return
        if (entity.func_184215_y(cameraEntity)) return

        val x = event.x
        val y = event.y
        val z = event.z

        // Returns 10 when a bar was drawn and 0 when it was not, so the level text only moves when
        // a bar is present.
        val offset = renderHealthBar(entity, x, y, z)

        // Anchors the text at the same height the bar uses, above the entity by func_213302_cg
        // plus 0.5.
        renderCombatLevel(entity, x, y + entity.func_213302_cg() + 0.5f, z, offset, cameraEntity)
    }

    // Returns the vertical offset used by the combat level text
    private fun renderHealthBar(entity: LivingEntity, x: Double, y: Double, z: Double): Int {
        val health = entity.func_110143_aJ()
        val maxHealth = entity.func_110138_aP()
        // An entity at or above its maximum gets no bar.
        if (health >= maxHealth) return 0
        RenderHealthBar.renderHealthBar(entity, x, y + entity.func_213302_cg() + 0.5f, z)
        return 10
    }

    private fun getCombatColor(difference: Int): Int {
        // Because the buckets cover all Ints, firstOrNull always finds one.
        return combatColorPredicates.firstOrNull { it.matches(difference) }?.color?: 0xFFFF00
    }

    private fun renderCombatLevel(entity: LivingEntity, x: Double, y: Double, z: Double, offset: Int, cameraEntity: net.minecraft.entity.Entity) {
        // A camera that is not a LivingEntity counts as level 0. Every level-n target then gives a
        // difference of -n, for example 0xFF0000 when n is 10 or more.
        val viewerLevel = (cameraEntity as? LivingEntity)?.rsmc?.skills?.combatLevel ?: 0
        val combatLevel = entity.rsmc.skills.combatLevel
        val color = getCombatColor(viewerLevel - combatLevel)

        val scale = 0.026666673f
        val minecraft = Minecraft.func_71410_x()
        val renderManager = minecraft.func_175598_ae()

        // Every state change below is undone before popMatrix, so entities rendered afterwards see
        // unchanged lighting, depth and colour state.
        GlStateManager.pushMatrix()
        GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())
        GlStateManager.normal3f(0f, 1f, 0f)
        GlStateManager.rotatef(-renderManager.field_78735_i, 0f, 1f, 0f)
        GlStateManager.rotatef(renderManager.field_78732_j, 1f, 0f, 0f)
        // The negative x and y scale flips the text so it reads correctly while it faces the
        // camera. Positive text y therefore points down, which is why the offset of 10 moves the
        // level below the bar.
        GlStateManager.scalef(-scale, -scale, scale)
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.disableLighting()
        GlStateManager.depthMask(false)

        // With depth testing off, the label is drawn regardless of anything in front of it.
        GlStateManager.disableDepthTest()
        val combatLevelString = combatLevel.toString()
        val font = Minecraft.func_71410_x().field_71466_p
        // Centres the text. For example, a string 12 units wide is drawn from x = -6.
        val halfWidth = (font.func_78256_a(combatLevelString)) / 2

        font.func_211126_b(combatLevelString, -halfWidth.toFloat(), offset.toFloat(), color)

        GlStateManager.enableDepthTest()

        GlStateManager.depthMask(true)
        GlStateManager.enableLighting()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.popMatrix()
    }

    @SubscribeEvent
    fun spawn(event: LivingSpawnEvent.SpecialSpawn) {
        val entity = event.entityLiving
        setMaxHealth(entity)
        // Runs after setMaxHealth so the spawned entity starts at the new maximum rather than at
        // its old health.
        entity.func_70606_j(entity.func_110138_aP())
    }

    @SubscribeEvent
    fun joinWorld(event: EntityJoinWorldEvent) {
        val entity = event.entity
        if (entity is MobEntity) {
            // Returns when the field does not hold a Set. Since this object is not a PlayerEntity,
            // nothing below applies to it anyway.
            val goals =  goalsField.get(entity.field_70714_bg) as? MutableSet<PrioritizedGoal> ?: return
            // filter builds a separate list, so removing from goals afterwards does not disturb
            // the iteration. Only the first goal wrapping a PanicGoal is removed, and a mob
            // without one keeps its goals.
            val panicGoal = goals.filter {goal ->  goal.func_220772_j().let { it is PanicGoal } }.getOrNull(0) ?: return
            goals.remove(panicGoal)
        }
        if (entity is PlayerEntity) {
            // Every player gets the same EmptyFoodStats object in place of their own food stats.
            foodStatsField.set(entity, EmptyFoodStats)
            setMaxHealth(entity)
        }
    }

    // Max health scales with the constitution level, at least 10
    private class ConstitutionModifier(private val entity: LivingEntity) : AttributeModifier(maxHealthModifierId,"Constitution", 0.0, AttributeModifier.Operation.ADDITION) {
        /**
         * The amount is computed on each call, so max health follows level changes without
         * re-adding the modifier. For example, effective level 7 gives 70.0, and level 0 gives
         * 10.0.
         */
        override fun func_111164_d(): Double {
            return max(entity.rsmc.skills.getSkill(Skills.CONSTITUTION).effectiveLevel * 10.0, 10.0)
        }
    }

    private fun setMaxHealth(entity: LivingEntity) {
        val maxHealthAttribute = entity.func_110148_a(SharedMonsterAttributes.field_111267_a)
        // With a base of 0.0 and an ADDITION modifier, max health equals the modifier amount
        // alone.
        maxHealthAttribute.func_111128_a(0.0)
        maxHealthAttribute.func_142049_d()
        val mod = ConstitutionModifier(entity)
        // Adds a new modifier with the fixed id each time this runs, for example on every spawn
        // and join.
        maxHealthAttribute.func_111121_a(mod.func_111168_a(true))
    }

    @SubscribeEvent
    fun playerRespawn(event: PlayerEvent.PlayerRespawnEvent) {
        val entity = event.entityLiving
        entity.rsmc.refillStats(entity)
    }

    @SubscribeEvent
    fun entityDeath(event: LivingDeathEvent) {
        val entity = event.entityLiving
        // The death is recorded before the equipment is emptied.
        entity.rsmc.markDead()
        val equipment = entity.rsmc.equipment.inventory
        // Each slot is cleared before its stack is passed to func_199701_a_, so the stack no
        // longer stays in the equipment inventory.
        for (i in 0 until equipment.func_70302_i_()) {
            val stack = equipment.func_70301_a(i)
            equipment.func_70299_a(i, ItemStack.field_190927_a)
            entity.func_199701_a_(stack)
        }
    }

    @SubscribeEvent
    fun entityDrops(event: LivingDropsEvent) {
        val entity = event.entityLiving
        val random = entity.func_70681_au()
        val drops = MobVariants.getDrops(entity, random)
        // When MobVariants returns nothing, the event's existing drops are left untouched.
        // Otherwise they are replaced entirely.
        if (drops.isEmpty()) return
        event.drops.clear()
        for (stack in drops) {
            // Each drop spawns at the dead entity's position.
            val item = ItemEntity(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack)
            event.drops.add(item)
        }
    }

    @SubscribeEvent
    fun entityHurt(event: LivingAttackEvent) {
        // Both checks always run, even after the first one cancels the event.
        trackNPCDamage(event)
        trackPVPDamage(event)
    }

    @SubscribeEvent
    fun itemPickup(event: EntityItemPickupEvent) {
        val entityItem = event.item
        val itemStack = entityItem.func_92059_d()
        // Coins go straight into goldPieces instead of the inventory. For example, a stack of 12
        // adds 12.
        if (itemStack.func_77973_b() == ItemLibrary.item_gold_coin) {
            val player = event.player

            player.rsmc.apply {
                goldPieces += itemStack.func_190916_E()
            }
            // Emptying the stack and cancelling the event keep the coins from being picked up a
            // second time as items.
            itemStack.func_190920_e(0)
            event.setCanceled(true)

            val world = entityItem.field_70170_p

            // The pitch is ((a - b) * 0.7 + 1) * 2 with a and b in [0, 1), so it stays between 0.6
            // and 3.4.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2f, ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.7f + 1.0f) * 2.0f)
            val target = PacketDistributor.PLAYER.with { player as ServerPlayerEntity }
            // Sends the new total rather than the amount picked up.
            RSMCPacketHandler.send(target, SetPlayerCoinsMessage(player.rsmc.goldPieces))
        }
    }

    private fun trackNPCDamage(event: LivingAttackEvent) {
        // Only attacks on INPC entities are filtered. Damage without a living source still gets
        // through.
        if (event.entityLiving !is INPC) return
        val source = event.source
        val attacker = source.func_76346_g() as? LivingEntity ?: return
        // Players for whom func_184812_l_ is true may still damage NPCs.
        if (attacker is PlayerEntity && attacker.func_184812_l_()) return

        event.setCanceled(true)
        // The event is cancelled either way, but the message is only sent when the attacker's
        // world has field_72995_K set.
        if (attacker.field_70170_p.field_72995_K) attacker.func_145747_a(StringTextComponent("NPCs can't be killed!"))
    }

    private fun setPVPTimer(player: PlayerEntity) {
        // Stores a deadline 15000 ms from now, not the time of the hit. A hit at time T sets
        // "lastPVP" to T + 15000 for each player involved.
        player.persistentData.func_74772_a("lastPVP", System.currentTimeMillis() + 15000)
        // The client's PvP key reads the timer from its own copy of the player.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayerEntity }, SetPVPTimerMessage(player.persistentData.func_74763_f("lastPVP")))
    }

    private fun trackPVPDamage(event: LivingAttackEvent) {
        // Runs only when the world's field_72995_K flag is false.
        if (event.entity.field_70170_p.field_72995_K) return
        val victim = event.entityLiving as? PlayerEntity ?: return
        val source = event.source
        val attacker = source.func_76346_g() as? PlayerEntity ?: return

        // The attacker is checked before the victim, so an unflagged attacker sees only the first
        // message.
        if (!attacker.rsmc.pvpFlag) {
            attacker.func_145747_a(StringTextComponent("You are not flagged for PVP!"))
            event.setCanceled(true)
            return
        }

        if (!victim.rsmc.pvpFlag) {
            attacker.func_145747_a(victim.func_145748_c_().func_150257_a(StringTextComponent(" is not flagged for PVP!")))
            event.setCanceled(true)
            return
        }

        // Both timers are refreshed only when both players are flagged. Cancelled hits leave the
        // timers as they were.
        setPVPTimer(attacker)
        setPVPTimer(victim)
    }

    private class ColorPredicate(val color: Int, val matches: (Int) -> Boolean)

    private const val ONE_TICK = 1L
    private const val ONE_SECOND = 20L
    private const val SIX_SECOND = 120L
    private const val ONE_MINUTE = 1200L
    // Periodic per-entity callbacks, keyed by their interval in ticks
    private val subscribers = HashMap<Long, MutableSet<(LivingEntity) -> Unit>>()
    /**
     * This block must stay below the subscribers declaration, because the object initializes its
     * properties and init blocks in the order they are written.
     */
    init {
        // Heals 1 every 120 ticks while health is below the maximum.
        addSubscriber(SIX_SECOND) { if (it.func_110143_aJ() < it.func_110138_aP()) it.func_70691_i(1f) }
        addSubscriber(ONE_MINUTE) { it.rsmc.skills.normalizeBoosts() }
        // Both one-minute callbacks share one HashSet, so the order they run in is not fixed.
        addSubscriber(ONE_MINUTE) { if(it is VillagerEntity) updateShop(it) }
    }
    @SubscribeEvent
    fun livingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving
        val time = entity.field_70170_p.func_82737_E()
        // The check uses the world time rather than a per-entity counter, so every entity fires on
        // the same ticks. At time 2400, both the 120-tick and the 1200-tick callbacks run.
        subscribers.forEach { (ticks, callbacks) ->
            if (time % ticks == 0L) {
                callbacks.forEach { callback ->
                    callback(entity)
                }
            }
        }
    }

    private fun addSubscriber(timerLength: Long, update: (LivingEntity) -> Unit) {
        // getOrPut creates the set for a new interval. Each lambda is a distinct object, so
        // repeated registrations are all kept.
        subscribers.getOrPut(timerLength, {HashSet()}).add(update)
    }

    fun updateShop(entity: VillagerEntity) {
        // Villagers with no matching shop are skipped.
        VillagerShops.findMatchingShop(entity)?.normalizeStock()
    }
}
