/*
 * Implements an altar block that, when used, turns held essence into runes or charges an orb,
 * depending on the held item. Every path first compares a per-player timestamp in persistent data
 * with the current time, then checks a skill requirement and posts a Forge event whose fields set
 * the final amounts and cooldown. Inventory counts are checked before anything is removed, so a
 * shortfall costs nothing. On success the path grants output, calls applyAll on the requirement
 * and stores the next allowed time. Rune yield grows with the Runecrafting effective level.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.ChargeOrbEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.InventoryUtils
import com.teltavel.rsmc.world.addRuneAltar
import java.util.Random
import kotlin.math.floor
import kotlin.math.min
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.items.wrapper.InvWrapper

/**
 * craftingRequirement gates crafting, chargingRequirement gates both charging paths,
 * levelForMultiple is the level step per whole rune multiplier, and runeKit supplies the rune, orb
 * and talisman items for this altar.
 */
class BlockRuneAltar(
        properties: Block.Properties,
        private val craftingRequirement: SkillRequirements,
        private val levelForMultiple: Int,
        private val chargingRequirement: SkillRequirements,
        private val runeKit: RuneItemKit
    ) : Block(properties) {

    /**
     * Checks the held item in this order: essence, uncharged orb, any SpellCaster; any other item
     * defers to the superclass.
     */
    override fun func_220051_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {

        val stack = player.func_184586_b(handIn)

        return if (stack.func_77973_b() == ItemLibrary.item_rune_essence) {
            craftRunes(worldIn, player, stack)
        } else if (stack.func_77973_b() == ItemLibrary.item_orb_uncharged) {
            chargeOrbUsingRunes(worldIn, player, stack)
        } else if (stack.func_77973_b() is SpellCaster) {
            chargeOrbUsingStaff(worldIn, player, stack)
        } else {
            super.func_220051_a(state, worldIn, pos, player, handIn, hit)
        }
    }

    /**
     * Unlike the rune path, this returns true on every exit, including the client side and failed
     * checks. The uncharged orb is a cost here because the held stack is the staff.
     */
    private fun chargeOrbUsingStaff(world: World, player: PlayerEntity, stack: ItemStack): Boolean {
        if (world.field_72995_K) return true
        // stop messages if the player tries coming here prematurely
        if (player.persistentData.func_74763_f("lastOrbCharge") >= System.currentTimeMillis()) {
            return true
        }
        val castingStaff = stack.func_77973_b() as? SpellCaster ?: return true

        if (!castingStaff.canAccess(stack, player)) {
            player.func_145747_a(StringTextComponent("You lack the requirements to use this!"))
            return true
        }

        chargingRequirement.getFailedRequirement(player)?.let {
            player.func_145747_a(it.failureText)
            return true
        }
        val cooldownTimeMs = player.rsmc.skills.getSkill(Skills.MAGIC).getCooldown(4000L)
        val runesConsumed = ChargeOrbEvent(player, 1, 64, 16, cooldownTimeMs)
        // A true result from post means the event was cancelled, and nothing is spent.
        if(MinecraftForge.EVENT_BUS.post(runesConsumed)) return true
        // items needed for one charge
        val runeCounts = hashMapOf<Item, Int>().apply {
            put(ItemLibrary.item_orb_uncharged, runesConsumed.chargedOrb)
            put(runeKit.rune, runesConsumed.otherRunes)
            // getOrDefault merges the counts when runeKit.rune is itself the cosmic rune. For
            // example, otherRunes 64 and cosmicRunes 16 give one entry of 80.
            put(ItemLibrary.kit_cosmic.rune, getOrDefault(ItemLibrary.kit_cosmic.rune, 0) + runesConsumed.cosmicRunes)
        }

        // check & consume runes
        val itemsConsumed = runeCounts.keys.map { ItemStack(it) }.toMutableList().apply {
            // Only items still in this list after reduceRunes are checked and consumed below. An
            // item removed by the staff costs nothing.
            castingStaff.reduceRunes(stack, player, this)
        }.map { it.func_77973_b() }

        // Every count is verified before any is consumed, so a failure partway through leaves the
        // inventory unchanged.
        runeCounts.forEach { (item, count) ->
            if (!itemsConsumed.contains(item)) return@forEach
            val compareType = ItemStack(item)
            val currentAmount = InventoryUtils.getItemCount(InvWrapper(player.field_71071_by), compareType, true)
            if (currentAmount < count) {
                player.func_145747_a(StringTextComponent("You need more ${compareType.func_200301_q().func_150254_d()} to do that!"))
                return true
            }
        }

        runeCounts.forEach { (item, count) ->
            if (!itemsConsumed.contains(item)) return@forEach
            InventoryUtils.consumeAmount(InvWrapper(player.field_71071_by), ItemStack(item), count, true)
        }

        // give the orb
        InventoryUtils.addPlayerItem(player, ItemStack(runeKit.orb, runesConsumed.chargedOrb), true)
        chargingRequirement.applyAll(player)
        // Damages the staff by 1. The callback picks MAIN_HAND when the main-hand stack is this
        // exact instance, otherwise OFF_HAND.
        stack.func_222118_a(1, player) { it.func_213334_d(if (player.func_184586_b(Hand.MAIN_HAND) === stack) Hand.MAIN_HAND else Hand.OFF_HAND) }
        player.persistentData.func_74772_a("lastOrbCharge", System.currentTimeMillis() + runesConsumed.cooldown)
        return true
    }

    /**
     * Returns false on the client side and on every failed check, and true only after a charge.
     */
    private fun chargeOrbUsingRunes(world: World, player: PlayerEntity, stack: ItemStack): Boolean {
        // only execute on server
        if (world.field_72995_K) return false
        // stop messages if the player tries coming here prematurely
        if (player.persistentData.func_74763_f("lastOrbCharge") >= System.currentTimeMillis()) {
            return false
        }

        chargingRequirement.getFailedRequirement(player)?.let {
            player.func_145747_a(it.failureText)
            return false
        }
        val cooldownTimeMs = player.rsmc.skills.getSkill(Skills.MAGIC).getCooldown(4000L)
        val runesConsumed = ChargeOrbEvent(player, 1, 64, 16, cooldownTimeMs)
        if(MinecraftForge.EVENT_BUS.post(runesConsumed)) return false
        // runes needed for one charge
        val runeCounts = hashMapOf<Item, Int>().apply {
            put(runeKit.rune, runesConsumed.otherRunes)
            put(ItemLibrary.kit_cosmic.rune, getOrDefault(ItemLibrary.kit_cosmic.rune, 0) + runesConsumed.cosmicRunes)
        }

        // check & consume runes
        runeCounts.forEach { (item, count) ->
            val compareType = ItemStack(item)
            val currentAmount = InventoryUtils.getItemCount(InvWrapper(player.field_71071_by), compareType, true)
            if (currentAmount < count) {
                player.func_145747_a(StringTextComponent("You need more ${compareType.func_200301_q().func_150254_d()} to do that!"))
                return false
            }
        }

        // One item matching the held uncharged orb is taken from the inventory, separately from
        // the rune costs.
        InventoryUtils.consumeAmount(InvWrapper(player.field_71071_by), stack, 1, true)

        runeCounts.forEach { (item, count) ->
            InventoryUtils.consumeAmount(InvWrapper(player.field_71071_by), ItemStack(item), count, true)
        }

        // give the orb
        InventoryUtils.addPlayerItem(player, ItemStack(runeKit.orb, runesConsumed.chargedOrb), true)
        chargingRequirement.applyAll(player)
        player.persistentData.func_74772_a("lastOrbCharge", System.currentTimeMillis() + runesConsumed.cooldown)
        return true
    }


    /**
     * The whole multiplier is effectiveLevel / levelForMultiple, rounded down, plus 1. For
     * example, level 50 with levelForMultiple 11 gives 4 + 1 = 5.
     */
    private fun getBaseMultiplier(player: PlayerEntity): Int =
            floor(player.rsmc.skills.getSkill(Skills.RUNECRAFTING).effectiveLevel.toDouble() / levelForMultiple).toInt() + 1

    /**
     * Chance per essence of one extra rune, scaled by the progress from the
     * previous multiplier level towards the next one (at most 0.5).
     */
    private fun getPartialChance(player: PlayerEntity): Double {
        val level = player.rsmc.skills.getSkill(Skills.RUNECRAFTING).effectiveLevel
        val prevMult = getBaseMultiplier(player)
        // Below the first step, the span runs from craftingRequirement.level up to
        // levelForMultiple. Otherwise it is the current step band, for example 44 to 55 at level
        // 50 with step 11, which gives 0.5 * 6 / 11 ≈ 0.27.
        val nextLevel = if (level < levelForMultiple) levelForMultiple else prevMult * levelForMultiple
        val prevReq = if (level < levelForMultiple) craftingRequirement.level else (nextLevel - levelForMultiple)
        return 0.5 * (level - prevReq) / (nextLevel - prevReq)
    }


    /**
     * Rolls once per essence. For example, 4 essence at multiplier 5 yields 20 runes plus 0 to 4
     * extra, each with the partial chance.
     */
    private fun getAmountOfRunes(essence: Int, player: PlayerEntity, rand: Random): Int {
        var crafted = getBaseMultiplier(player) * essence

        val extra = getPartialChance(player)
        (0 until essence).forEach { _ ->
            if (rand.nextDouble() < extra) {
                crafted++
            }
        }

        return crafted
    }

    /**
     * Returns false on the client side, during the cooldown, or when the crafting requirement
     * fails, and sends no message in those cases.
     */
    private fun craftRunes(world: World, player: PlayerEntity, stack: ItemStack): Boolean {
        if (world.field_72995_K) return false
        // stop messages if the player tries coming here prematurely
        if (player.persistentData.func_74763_f("lastRuneCraft") >= System.currentTimeMillis()) {
            return false
        }

        if (!craftingRequirement.canAccess(player)) return false

        val invWrap = InvWrapper(player.field_71071_by)
        // Counts every inventory item matching the held essence, not just the held stack.
        val crafted = InventoryUtils.getItemCount(invWrap, stack, true)
        val talisman = ItemStack(runeKit.talisman)
        val useTalisman = player.func_70093_af() && crafted >= 64 && InventoryUtils.playerHasItem(player, talisman, true)
        // A 64-essence batch needs sneaking, at least 64 essence and a talisman. Otherwise at most
        // 4 are used.
        val amt = if(useTalisman) 64 else min(crafted, 4)

        val cooldownTimeMs = player.rsmc.skills.getSkill(Skills.RUNECRAFTING).getCooldown(4000L)
        val runesToCraft = RuneCraftEvent(player, runeKit.rune, useTalisman, amt, cooldownTimeMs)
        if(MinecraftForge.EVENT_BUS.post(runesToCraft)) return false

        // The talisman is consumed only when the event's final value says it was used.
        if(runesToCraft.usedTalisman) {
            InventoryUtils.consumeInventoryItem(invWrap, talisman, true)
        }

        // Caps the event's amount at the essence actually present.
        val usedEssence = min(crafted, runesToCraft.essenceCrafted)
        val runes = usedEssence.run {
            val rand = world.field_73012_v
            getAmountOfRunes(this, player, rand)
        }

        var craftedRunes = runes
        // Hands out runes in stacks of at most 64. For example, 150 runes become 64, 64 and 22.
        while (craftedRunes > 0) {
            val runeStack = ItemStack(runeKit.rune, min(craftedRunes, 64))
            craftedRunes -= runeStack.func_190916_E()
            InventoryUtils.addPlayerItem(player, runeStack, true)
        }

        InventoryUtils.consumeAmount(invWrap, stack.func_77946_l(), usedEssence, true)
        // Receives the essence count actually used, not the rune count.
        craftingRequirement.applyAll(player, usedEssence)
        player.persistentData.func_74772_a("lastRuneCraft", System.currentTimeMillis() + runesToCraft.cooldown)
        return true
    }

    /**
     * Records this position with addRuneAltar under the block's registry name string, and does
     * nothing when registryName is null.
     */
    override fun func_220082_b(state: BlockState, worldIn: World, pos: BlockPos, oldState: BlockState, isMoving: Boolean) {
        this.registryName?.let {
            worldIn.addRuneAltar(it.toString(), pos)
        }
    }
}
