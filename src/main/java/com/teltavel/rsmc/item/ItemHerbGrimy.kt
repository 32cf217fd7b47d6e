/*
 * Cleans a grimy herb when the player uses it. A per-player cooldown kept in persistent data gates
 * the action, and so do the skill requirements. A cancellable CleanHerbEvent is then posted, and
 * the stacks and cooldown used afterwards are read back from that event. On the server side the
 * requirements are applied, the grimy stack is consumed from the inventory and the clean herb is
 * given.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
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

/**
 * Represents an item which can be clicked to remove grime from that herb.
 * @param requirements The [SkillRequirements] for this herb.
 * @param herb The [HerbItemKit] associated with this herb.
 */
class ItemHerbGrimy(properties: Properties, private val requirements: SkillRequirements, private val herb: HerbItemKit) : Item(properties) {
    override fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = playerIn.func_184586_b(handIn)
        // lastHerbClean holds the time in milliseconds at which cleaning is allowed again, as
        // written at the end of this method.
        if (playerIn.persistentData.func_74763_f("lastHerbClean") > System.currentTimeMillis()) return ActionResult.newResult(ActionResultType.PASS, stack)
        val failure = requirements.getFailedRequirement(playerIn)
        if (failure != null) {
            if (!worldIn.field_72995_K) {
                playerIn.func_145747_a(failure.failureText)
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        // The 3000 ms base cooldown goes through the Herblore skill's getCooldown, so the event
        // carries the skill-adjusted value.
        val event = CleanHerbEvent(playerIn, this.getStack(), this.herb.clean.getStack(), playerIn.getRsmc().skills.getSkill(Skills.HERBLORE).getCooldown(3000L))
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        if (!worldIn.field_72995_K) {
            // The requirements get the grimy stack's count, the same amount consumed on the next
            // line.
            requirements.applyAll(playerIn, event.grimyHerb.func_190916_E())
            InventoryUtils.consumeAmount(InvWrapper(playerIn.field_71071_by), event.grimyHerb, event.grimyHerb.func_190916_E(), true)
            InventoryUtils.addPlayerItem(playerIn, event.cleanHerb, true)

        }
        // The cooldown is stored on both client and server, so each side passes on repeat uses
        // until it elapses.
        playerIn.persistentData.func_74772_a("lastHerbClean", System.currentTimeMillis() + event.cooldown)
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }
}
