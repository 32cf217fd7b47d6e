/*
 * Implements a fishing tool used by right click. The click ray-traces to a fluid source block,
 * asks FishingRecipes for the recipes that match that block and the held stack, and keeps those
 * the player can access. On the server it then hands that list to tryCatchFish. A per-player
 * expiry time stored under "lastFishCatch" in persistentData blocks further clicks. That time is
 * written on whichever side runs the click, once the attempt reaches the catch roll, and each side
 * checks its own copy.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.items.wrapper.InvWrapper

class ItemFishingBase(properties: Properties) : Item(properties) {

    override fun onItemRightClick(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> =
        playerIn.getHeldItem(handIn).let { stack ->

            if (playerIn.persistentData.getLong("lastFishCatch") > System.currentTimeMillis()) return ActionResult.newResult(ActionResultType.PASS, stack)
            // SOURCE_ONLY makes the trace stop at fluid source blocks rather than passing through
            // all fluid.
            val result = rayTrace(worldIn, playerIn, RayTraceContext.FluidMode.SOURCE_ONLY)

            if (result is BlockRayTraceResult) {
                val pos = result.pos

                val recipes = FishingRecipes.findMatchingRecipes(worldIn, pos, stack)
                // Recipes are looked up by both the targeted position and the held stack, so
                // either one can rule out fishing here.
                if (recipes.isEmpty()) {
                    // Messages are sent only on the server side, so the player sees each text once
                    // rather than once per side.
                    if (!worldIn.isRemote) {
                        playerIn.sendMessage(StringTextComponent("You cannot use that here"))
                    }
                    return ActionResult(ActionResultType.PASS, stack)
                }

                //find all accessible
                val itemsPlayerCanCatch = recipes.filter { it.canPlayerAccess(playerIn) }
                if (itemsPlayerCanCatch.isEmpty()) {
                    if (!worldIn.isRemote) {
                        playerIn.sendMessage(StringTextComponent("You lack the skill required to catch anything here"))
                    }
                    return ActionResult(ActionResultType.PASS, stack)
                }

                // The fishing skill turns the 4000 ms base into this player's cooldown in
                // milliseconds.
                val cooldown = playerIn.rsmc.skills.getSkill(Skills.FISHING).getCooldown(4000)
                if (!worldIn.isRemote) tryCatchFish(playerIn, itemsPlayerCanCatch)
                // This stores an absolute expiry time in epoch milliseconds, not a duration. A
                // cooldown of 4000 set at time T blocks clicks until T + 4000. It is written even
                // when the catch roll below fails.
                playerIn.persistentData.putLong("lastFishCatch", System.currentTimeMillis() + cooldown)

                return ActionResult(ActionResultType.SUCCESS, stack)
            }
            return ActionResult(ActionResultType.PASS, stack)
        }

    /**
     * A catch succeeds when a roll lands under 0.25, so about one attempt in four. On success one
     * accessible recipe is picked uniformly; for example, with three recipes each has a
     * one-in-three share.
     */
    private fun tryCatchFish(playerIn: PlayerEntity, itemsPlayerCanCatch: List<FishingRecipe>) {
        if (playerIn.rng.nextDouble() < 0.25) {
            //choose random item
            val recipe = itemsPlayerCanCatch[playerIn.rng.nextInt(itemsPlayerCanCatch.size)]
            val items = recipe.getResult()

            // The recipe's completion hook runs before its result items are added to the
            // inventory.
            recipe.onRecipeCompleted(playerIn)

            items.forEach { InventoryUtils.addItemToInventory(playerIn, InvWrapper(playerIn.inventory), it, true) }
        } else playerIn.sendMessage(StringTextComponent("You fail to catch anything"))
    }
}
