/*
 * Relays game and skill events to the charms that a living entity carries in its neck and hand
 * equipment slots. Each subscriber funnels into one of two passEvent overloads: one takes the
 * entity from a LivingEvent, the other takes an explicit entity for events whose relevant actor is
 * someone else. passEvent drops canceled events, looks up both slots' charms through
 * Charms.getCharm, and stops when both share a base. Otherwise passCharm calls the chosen
 * CharmBase hook for the neck item and then the hand item, handing both the same event object, so
 * the hand charm sees whatever the neck charm set.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.event.skill.BlockConstructedEvent
import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.CrucibleEvent
import com.teltavel.rsmc.event.skill.FletchItemEvent
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.event.skill.PlantSeedEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.event.skill.SearchNestEvent
import com.teltavel.rsmc.event.skill.SmeltEvent
import com.teltavel.rsmc.event.skill.SmithEvent
import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.event.skill.StringBowEvent
import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.event.skill.UseTalismanEvent
import com.teltavel.rsmc.magic.charms.Charm
import com.teltavel.rsmc.magic.charms.CharmBase
import com.teltavel.rsmc.magic.charms.Charms
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Holds no state of its own. Every handler uses LOWEST priority, so on the Forge bus charms act
 * after all higher-priority subscribers have changed or canceled the event.
 */
object CharmHandler {

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun buryBonesPre(event: BuryBonesEvent) = passEvent(event, CharmBase::onBonesCovered)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun catchFish(event: CatchFishEvent) = passEvent(event, CharmBase::onFishCaught)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun cleanHerb(event: CleanHerbEvent) = passEvent(event, CharmBase::onHerbCleaned)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun cookItem(event: CookItemEvent) = passEvent(event, CharmBase::onItemCooked)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun craftRecipe(event: CraftItemEvent) = passEvent(event, CharmBase::onItemCrafted)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun fletchItem(event: FletchItemEvent) = passEvent(event, CharmBase::onItemFletched)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun juiceFruit(event: JuiceFruitEvent) = passEvent(event, CharmBase::onFruitJuiced)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun makeFire(event: MakeFireEvent) = passEvent(event, CharmBase::onFireMake)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun craftRune(event: RuneCraftEvent) = passEvent(event, CharmBase::onRuneCraft)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun scatterAshes(event: ScatterAshesEvent) = passEvent(event, CharmBase::onAshesScattered)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun searchNest(event: SearchNestEvent) = passEvent(event, CharmBase::onNestSearched)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun smeltItem(event: SmeltEvent.Item) = passEvent(event, CharmBase::onItemSmelted)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun smeltingTicks(event: SmeltEvent.Ticks) = passEvent(event, CharmBase::smeltingTicks)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun smithItem(event: SmithEvent.Item) = passEvent(event, CharmBase::onItemSmithed)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun smithingHits(event: SmithEvent.Hits) = passEvent(event, CharmBase::smithingHits)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun stringBow(event: StringBowEvent) = passEvent(event, CharmBase::onBowStrung)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun usePotion(event: UsePotionEvent) = passEvent(event, CharmBase::onPotionUsed)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun useTalisman(event: UseTalismanEvent) = passEvent(event, CharmBase::onTalismanUsed)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun hammerUsed(event: HammerStrikeEvent) = passEvent(event, CharmBase::onHammerStrike)

    /**
     * The lambda forwards its four arguments unchanged to onBlockConstruct, so it behaves like the
     * method references used by the other handlers.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun blockConstruct(event: BlockConstructedEvent) = passEvent(event) { charmBase, charm, itemStack, evt ->
        charmBase.onBlockConstruct(charm, itemStack, evt)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun plantSeed(event: PlantSeedEvent) = passEvent(event, CharmBase::onSeedPlanted)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun plantGrow(event: GrowPlantEvent) = passEvent(event, CharmBase::onPlantGrown)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun brewPotion(event: CrucibleEvent.Brew) = passEvent(event, CharmBase::onPotionBrewed)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun potionTicks(event: CrucibleEvent.Ticks) = passEvent(event, CharmBase::potionTicks)

    /**
     * Exactly one hook fires per stamina event: onStaminaDrain when isDrain is true, and
     * onStaminaRegen otherwise.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onStamina(event: StaminaEvent) = if (event.isDrain) {
        passEvent(event, CharmBase::onStaminaDrain)
    } else {
        passEvent(event, CharmBase::onStaminaRegen)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakSpeed(event: PlayerEvent.BreakSpeed) = passEvent(event, CharmBase::onEfficiency)

    /**
     * BreakEvent is not a LivingEvent, so the breaking player is passed explicitly as the entity
     * whose charms apply.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakBlock(event: BlockEvent.BreakEvent) {
        passEvent(event, event.player) { charmBase, charm, itemStack, evt ->
            charmBase.onBlockBreak(charm, itemStack, evt)
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun placeBlock(event: BlockEvent.EntityPlaceEvent) {
        val entity = event.entity
        // The is-check also rejects a null entity. Only living entities are given an equipment
        // lookup, so placements by other entities reach no charms.
        if (entity is LivingEntity) {
            passEvent(event, entity, CharmBase::onBlockPlace)
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onHarvest(event: BlockEvent.HarvestDropsEvent) {
        val harvester = event.harvester
        // Drops produced without a harvester skip charm handling entirely.
        if (harvester != null) {
            passEvent(event, harvester, CharmBase::onHarvest)
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onHeal(event: LivingHealEvent) = passEvent(event, CharmBase::onHeal)

    /**
     * The charms of the dying entity receive onDeath, not the charms of whatever caused the death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onDeath(event: LivingDeathEvent) = passEvent(event, event.entityLiving, CharmBase::onDeath)

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onDrops(event: LivingDropsEvent) {
        // Charms belong to the entity returned by func_76346_g on the damage source, not to the
        // entity that drops the items. Null or non-living results skip charm handling.
        val entity = event.source.func_76346_g()
        if (entity is LivingEntity) {
            passEvent(event, entity, CharmBase::onDrops)
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onHitChance(event: HitChanceEvent) {
        // The attacker's charms run first, and each passEvent call checks cancellation again. If
        // an attacker hook cancels the event, the defender's charms never see it; otherwise they
        // see the event with the attacker's changes applied.
        passEvent(event, event.attacker, CharmBase::onHitChanceAttacker)
        passEvent(event, event.entityLiving, CharmBase::onHitChanceDefender)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onCombatDamage(event: CombatDamageEvent) {
        // This has the same two-pass order as hit chance: the defender's hooks act on damage
        // values already adjusted by the attacker's charms.
        passEvent(event, event.attacker, CharmBase::onCombatDamageAttacker)
        passEvent(event, event.entityLiving, CharmBase::onCombatDamageDefender)
    }

    /**
     * Forge also delivers PlayerEvent subclasses to a listener registered for the parent type. A
     * BreakSpeed event therefore reaches both onEfficiency and onEvent.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onPlayerEvent(event: PlayerEvent) {
        passEvent(event, CharmBase::onEvent)
    }

    /**
     * Compares bases, not charms, so two different charms with one base count as a match. Null
     * charms yield null bases, so an empty neck and an empty hand give null == null, which is
     * true. A charm with base A in the neck and nothing in the hand gives A == null, which is
     * false.
     */
    private fun charmMatch(charm1: Charm?, charm2: Charm?): Boolean {
        return charm1?.charmBase == charm2?.charmBase
    }

    /**
     * Events that have no living entity are ignored.
     */
    private fun <T : LivingEvent> passEvent(
        event: T,
        method: (CharmBase, Charm, ItemStack, T) -> Unit
    ) {
        val entity = event.entityLiving
        if (entity != null) {
            passEvent(event, entity, method)
        } else {
            return
        }
    }

    private fun <T: Event> passEvent(
        event: T,
        entity: LivingEntity,
        method: (CharmBase, Charm, ItemStack, T) -> Unit,
    ) {
        // A cancellation from any earlier subscriber stops all charm hooks for this pass.
        if (event.isCanceled) {
            return
        }
        // Both slots are read before either hook runs. A hook that changes the equipment therefore
        // does not change which charms are applied during this event.
        val inv = entity.getRsmc().equipment.inventory
        val neckCharm = Charms.getCharm(inv.neck)
        val handCharm = Charms.getCharm(inv.hand)

        // Charms sharing the same base (or no charms at all) are not applied
        if (charmMatch(neckCharm, handCharm)) {
            return
        }

        // The neck item is always processed before the hand item, which fixes the order in which
        // charm effects pile up on the event.
        passCharm(inv.neck, neckCharm, event, method)
        passCharm(inv.hand, handCharm, event, method)
    }

    private fun <T: Event> passCharm(
        item: ItemStack,
        charm: Charm?,
        event: T,
        method: (CharmBase, Charm, ItemStack, T) -> Unit
    ) {
        // Calls the hook only when item.func_190926_b() returns false. After that, a missing
        // charm, or a charm whose base is null, returns without calling the hook.
        if (!item.func_190926_b()) {
            val charmBase = charm?.charmBase ?: return
            method(charmBase, charm, item, event)
        }
    }
}
