/*
 * Handles opening a bird nest item. A per-player expiry time in persistent data gates each use,
 * and a cancellable SearchNestEvent can block the search or change the cooldown. When
 * worldIn.field_72995_K is false, one random seed and one empty nest are added to the inventory
 * and one nest is consumed. The cooldown is written after every use that the event does not
 * cancel.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.SearchNestEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.SeedProvider
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.InventoryUtils

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.items.wrapper.InvWrapper

class ItemBirdNest(
    properties: Properties
) : Item(properties) {

    override fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = playerIn.func_184586_b(handIn)

        if (playerIn.persistentData.func_74763_f("lastNestSearch") > System.currentTimeMillis()) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        // The base duration of 2 * 1000 ms is adjusted by the player's Farming skill through
        // getCooldown.
        val cooldown = playerIn.getRsmc().skills.getSkill(Skills.FARMING).getCooldown(2 * 1000L)
        val event = SearchNestEvent(playerIn, stack, cooldown)
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        if (!worldIn.field_72995_K) {
            // Each of the five kit lists has equal odds, because nextInt(5) picks the index.
            val kitSet = arrayOf(
                ItemLibrary.cropKits,
                ItemLibrary.herbKits,
                ItemLibrary.berryKits,
                ItemLibrary.fruitKits,
                ItemLibrary.woodKits
            )[worldIn.field_73012_v.nextInt(5)]
            // Every entry that a kit list can return must be a SeedProvider, or this cast throws.
            val seedProvider = kitSet.getRandom(worldIn.field_73012_v) as SeedProvider
            val seed = ItemStack(seedProvider.seed)
            val nest = ItemStack(ItemLibrary.item_empty_nest)

            // The items are added before the nest is consumed.
            InventoryUtils.addPlayerItem(playerIn, seed, true)
            InventoryUtils.addPlayerItem(playerIn, nest, true)
            InventoryUtils.consumeAmount(InvWrapper(playerIn.field_71071_by), stack, 1, true)
        }

        playerIn.persistentData.func_74772_a("lastNestSearch", System.currentTimeMillis() + event.cooldown)
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }

}
