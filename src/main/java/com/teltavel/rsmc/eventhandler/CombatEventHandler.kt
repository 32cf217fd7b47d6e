/*
 * Applies RSMC combat rules to vanilla Forge living-entity events. An attack is first classified
 * by its damage source. Melee then passes an equip-requirement check and a cooldown stamped in the
 * attacker's persistent data, and two-handed weapons clear the opposite hand. On the server, a
 * HitChanceEvent decides whether the attack misses. Hurt events then replace the vanilla amount
 * with the combat type's damage, let CombatDamageEvent listeners cancel or adjust it, cap it at
 * the victim's health and award experience. Damage and heal amounts are also sent to clients
 * tracking the entity.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.abs
import kotlin.math.min

object CombatEventHandler {

    /**
     * Vanilla damage types that count as RSMC combat: a player's or a mob's direct hit is melee.
     * Magic and projectile sources are told apart by their flags instead.
     */
    val DAMAGE_TYPES: Map<String, CombatType> = mapOf("player" to CombatTypes.melee, "mob" to CombatTypes.melee)

    /**
     * Returns false when the attacker fails the held weapon's equip requirements or is still on
     * cooldown. The failure text is only shown on the client side.
     */
    private fun meleePreCheck(attacker: LivingEntity): Boolean {
        val weapon = attacker.heldItemMainhand
        val equipDetails = weapon.equipmentDetails
        val requirements = equipDetails?.getEquipRequirements(weapon)
        val failure = requirements?.getFailedRequirement(attacker)
        if (failure != null) {
            if (attacker.world.isRemote)
                attacker.sendMessage(failure.failureText)
            return false
        }
        val style = attacker.getRsmc().equipment.fightingStyle
        val details = weapon.weaponDetails
        // With no weapon details, or no melee time for this weapon, the fighting style is given
        // 2400. Example: a stamp of 10,000 and an attack time of 2,400 block attacks until the
        // clock reaches 12,400.
        val attackTime = style.getAttackTime(details?.getMeleeAttackTime(weapon) ?: 2400L)
        // An absent "lastAttack" tag reads as 0, so the first attack always passes. The stamp is
        // only refreshed on success, so blocked attempts do not extend the cooldown.
        if (attacker.persistentData.getLong("lastAttack") + attackTime > System.currentTimeMillis()) {
            return false
        }
        attacker.persistentData.putLong("lastAttack", System.currentTimeMillis())
        return true
    }

    @SubscribeEvent
    fun onAttack(event: LivingAttackEvent) {
        // Sources with no RSMC combat type, or with no living true source, are left untouched.
        val rsmcDamageType = event.source.getRsmcDamageType() ?: return
        val attacker = event.source.trueSource as? LivingEntity ?: return
        if (rsmcDamageType == CombatTypes.melee && !meleePreCheck(attacker)) {
            event.isCanceled = true
            return
        }
        // This runs before the client-side return, so both sides clear the off hand when a
        // two-handed weapon is held in the main hand.
        attacker.checkTwoHandUsage(Hand.MAIN_HAND)
        if (attacker.world.isRemote)
            return
        val victim = event.entityLiving
        val hitChance = CombatCalculator.calcHitChance(attacker, victim, rsmcDamageType)
        val shouldHit = CombatCalculator.calculateShouldHit(attacker)
        val hitEvent = HitChanceEvent(victim, attacker, rsmcDamageType, hitChance, shouldHit)
        MinecraftForge.EVENT_BUS.post(hitEvent)
        // Listeners may change hitTest or hitChance before this comparison. Example: a chance of
        // 0.6 and a test of 0.75 is a miss, which cancels the attack and reports a 0 amount to
        // tracking clients.
        if (hitEvent.hitTest > hitEvent.hitChance) {
            event.isCanceled = true
            RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with { event.entityLiving }, EntityHealHurtMessage(event.entityLiving.entityId, 0f))
        }
    }

    /**
     * Order matters here: a source flagged as both magic and projectile counts as magic.
     */
    private fun DamageSource.getRsmcDamageType(): CombatType? {
        return when {
            this.isMagicDamage -> CombatTypes.magic
            this.isProjectile -> CombatTypes.ranged
            else -> DAMAGE_TYPES[this.damageType]
        }
    }

    @SubscribeEvent
    fun rightClick(event: RightClickItem) {
        val hand = event.hand
        val entity = event.player
        entity.checkTwoHandUsage(hand)
    }

    private fun Hand.getOpposite(): Hand {
        return if (this == Hand.MAIN_HAND) Hand.OFF_HAND else Hand.MAIN_HAND
    }

    /**
     * When the item in the given hand is two-handed, any item in the other hand is removed. Only
     * players get that item back through InventoryUtils; other entities simply lose it.
     */
    private fun LivingEntity.checkTwoHandUsage(hand: Hand) {
        val weapon = this.getHeldItem(hand)
        val twoHand = weapon.weaponDetails?.isTwoHanded(weapon) ?: return
        if (!twoHand) return
        val otherHand = hand.getOpposite()
        val otherWeapon = this.getHeldItem(otherHand)
        if (otherWeapon.isEmpty) {
            return
        }
        this.setHeldItem(otherHand, ItemStack.EMPTY)
        if (this is PlayerEntity)
            InventoryUtils.addPlayerItem(this, otherWeapon, true)
    }

    @SubscribeEvent
    fun onDamage(event: LivingHurtEvent) {
        if (event.entityLiving.world.isRemote)
            return
        // Damage without an RSMC combat source is multiplied by 10
        if (!onDamageCombat(event)) {
            // This also applies to combat-typed sources whose true source is not a living entity,
            // because onDamageCombat returns false for them. Example: 2 becomes 20.
            event.amount = event.amount*10
        }
        // The amount is sent negated to mark it as damage. Cancelled combat hits were set to 0, so
        // they send nothing.
        if (event.amount != 0f)
            RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with { event.entityLiving }, EntityHealHurtMessage(event.entityLiving.entityId, -event.amount))
    }

    private fun onDamageCombat(event: LivingHurtEvent): Boolean {
        val rsmcDamageType = event.source.getRsmcDamageType() ?: return false
        val attacker = event.source.trueSource as? LivingEntity ?: return false
        val victim = event.entityLiving
        // The vanilla amount is only an input here; the combat type's result replaces it.
        event.amount = rsmcDamageType.calculateDamage(attacker, victim, event.amount)
        val dmgEvent = CombatDamageEvent(victim, attacker, rsmcDamageType, event.amount)
        // A cancelled event (a Life or Phoenix charm saving the victim) deals no damage and gives
        // no exp.
        if (MinecraftForge.EVENT_BUS.post(dmgEvent)) {
            event.isCanceled = true
            event.amount = 0f
            return true
        }
        // Capping at the victim's health keeps overkill from giving extra exp. Example: a 12
        // damage hit on a victim with 5 health counts as 5, so exp is 5 times the type's
        // experience.
        event.amount = min(dmgEvent.amount, victim.health)
        passExp(event.amount.toDouble()*rsmcDamageType.experience, rsmcDamageType, attacker)
        val spell = event.source.immediateSource as? EntityProjectileSpell
        // Only spell projectiles run the spell's post-combat hook, and they receive the capped
        // amount.
        spell?.magicSpell?.onCombatEntityPost(attacker.getWrapped(), spell.getWrapped(), victim.getWrapped(), WorldWrapper(attacker.world), event.amount)
        return true
    }

    private fun passExp(exp: Double, type: CombatType, entity: LivingEntity) {
        // Constitution gets a third of the exp, and the full amount also goes to the fighting
        // style. Example: 30 exp gives 10 to Constitution.
        entity.getRsmc().skills.getSkill(Skills.CONSTITUTION).addXP(exp / 3, entity)
        entity.getRsmc().equipment.fightingStyle.handleExp(exp, type, entity)
    }

    @SubscribeEvent
    fun onHeal(event: LivingHealEvent) {
        if (event.entityLiving.world.isRemote)
            return
        // Entities within 0.1 of max health send nothing. Otherwise the requested heal amount is
        // sent as is, without being capped to the missing health.
        if (abs(event.entityLiving.health - event.entityLiving.maxHealth) <= 0.1)
            return
        RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with { event.entityLiving }, EntityHealHurtMessage(event.entityLiving.entityId, event.amount))
    }
}
