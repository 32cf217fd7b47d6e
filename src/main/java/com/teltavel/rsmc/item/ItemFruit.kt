/*
 * Turns a fruit into a liquid item by right click, using one vial of water. The action checks its
 * cooldown, the skill requirements and that a water vial is held, in that order, and stops at the
 * first check that fails. It then posts a JuiceFruitEvent that listeners may cancel or change. On
 * the server, the requirements are applied and the inventory is updated from the event's fields
 * rather than the local values. The cooldown, stored as an expiry time under "lastFruitJuice", is
 * written on both sides.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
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

class ItemFruit(
    properties: Properties,
    private val requirements: SkillRequirements,
    private val liquidItem: Item
): Item(properties) {

    override fun onItemRightClick(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> = playerIn.getHeldItem(handIn).let { stack ->

        if (playerIn.persistentData.getLong("lastFruitJuice") > System.currentTimeMillis()) return ActionResult.newResult(ActionResultType.PASS, stack)
        // Only the first unmet requirement is reported. Its failure text is sent from the server
        // alone.
        requirements.getFailedRequirement(playerIn)?.let {
            if (!worldIn.isRemote) playerIn.sendMessage(it.failureText)
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        // A one-item water vial serves both as the presence check and as the event's water field.
        val waterVial = ItemStack(ItemLibrary.item_liquid_water)

        if (!InventoryUtils.playerHasItem(playerIn, waterVial, true)) {
            if (!worldIn.isRemote) playerIn.sendMessage(NEED_WATER)
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        //requirements pass
        val cooldown = playerIn.rsmc.skills.getSkill(Skills.HERBLORE).getCooldown(3000)

        // The fruit is copied with count 1, so the event describes a single fruit whatever the
        // held stack size.
        val fruitStack = stack.copy().apply { count = 1 }
        val resultStack = ItemStack(liquidItem)

        val event = JuiceFruitEvent(playerIn, fruitStack, resultStack, waterVial, cooldown)
        // A true return means a listener cancelled the event. Nothing is consumed and no cooldown
        // is set.
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResult.newResult(ActionResultType.PASS, stack)

        if (!worldIn.isRemote) {
            // The requirements are applied scaled by the event's fruit count. This count is 1
            // unless a listener changed it.
            requirements.applyAll(playerIn, event.fruit.count)
            val inv = InvWrapper(playerIn.inventory)
            InventoryUtils.consumeAmount(inv, event.water, event.water.count, true)
            InventoryUtils.consumeAmount(inv, event.fruit, event.fruit.count, true)
            InventoryUtils.addPlayerItem(playerIn, event.result, true)
        }
        // The cooldown comes from the event, so listeners can lengthen or shorten it.
        playerIn.persistentData.putLong("lastFruitJuice", System.currentTimeMillis() + event.cooldown)
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }

}
