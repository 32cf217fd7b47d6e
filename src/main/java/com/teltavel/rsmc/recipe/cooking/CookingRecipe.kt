/*
 * Runs a cooking attempt: useRecipe checks a cooldown kept in the player's persistentData, the
 * skill requirements and the ingredient counts, then posts a CookItemEvent that listeners may
 * cancel or adjust. Where the world's field_72995_K flag is true it stops there and returns true.
 * Otherwise it consumes the inputs, sets the next allowed time and rolls against a success rate,
 * giving outputs and applying requirements only on success.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills.COOKING
import com.teltavel.rsmc.util.InventoryUtils
import java.util.Random
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.items.wrapper.InvWrapper

class CookingRecipe(
    val requirements: SkillRequirements,
    private val noBurnLevel: Int,
    val inputs: Array<ItemStack>,
    val outputs: Array<ItemStack>,
) {

    private fun hasIngredients(player: PlayerEntity) =
        inputs.all { InventoryUtils.getItemCount(InvWrapper(player.field_71071_by), it, true) >= it.func_190916_E() }

    private fun consumeInputs(player: PlayerEntity) {
        inputs.forEach { InventoryUtils.consumeAmount(InvWrapper(player.field_71071_by), it, it.func_190916_E(), true) }
    }

    private fun giveOutputs(player: PlayerEntity) = outputs.forEach {
        InventoryUtils.addPlayerItem(player, it.func_77946_l(), true)
    }

    fun useRecipe(player: PlayerEntity, random: Random): Boolean {
        val persistentData = player.persistentData
        val lastCookTime = persistentData.func_74763_f("lastCookTime")

        // lastCookTime holds the earliest time the next attempt is allowed, so a stored value
        // later than now blocks the attempt silently, with no chat message.
        if (lastCookTime > System.currentTimeMillis()) return false

        requirements.getFailedRequirement(player)?.let {
            if (player.field_70170_p.field_72995_K)
                player.func_145747_a(it.failureText)
            return false
        }

        if (!hasIngredients(player)) {
            if (player.field_70170_p.field_72995_K)
                player.func_145747_a(StringTextComponent("You don't have the required ingredients to cook this!"))
            return false
        }

        val cookingSkill = player.rsmc.skills.getSkill(COOKING)

        val event = CookItemEvent(
            player = player,
            noBurn = noBurnLevel,
            cooldown = cookingSkill.getCooldown(2000)
        )

        // event.noBurn and event.cooldown are read back after posting, so a listener's changes
        // affect the stored cooldown and the success rate below.
        if (MinecraftForge.EVENT_BUS.post(event)) return false
        else if (player.field_70170_p.field_72995_K) return true

        // Inputs are consumed before the roll, so burned food still costs its ingredients.
        consumeInputs(player)

        persistentData.func_74772_a("lastCookTime", System.currentTimeMillis() + event.cooldown)

        val requiredLevel = requirements.getRequirement(COOKING)?.level ?: 0
        // Example: required level 10, noBurn 40 and effective level 25 give 15/30*0.5+0.5 = 0.75;
        // at the required level the rate is 0.5, and at 40 or above it reaches 1.0 or more, so the
        // food never burns.
        val successRate = (((cookingSkill.effectiveLevel - requiredLevel).toDouble()) / (event.noBurn - requiredLevel)) * 0.5 + 0.5

        if (random.nextDouble() < successRate) {
            player.func_145747_a(StringTextComponent("You successfully cooked the food!"))
            giveOutputs(player)
            requirements.applyAll(player)
        } else
            player.func_145747_a(StringTextComponent("You accidentally burned the food!"))

        return true
    }
}
