/*
 * Implements a healing food. A right click starts a 20-tick eat action unless the player is
 * already at full health. When the action finishes, one item is removed from a player's inventory
 * and the eater heals by healAmount.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.InventoryUtils
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.UseAction
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.items.wrapper.InvWrapper

class ItemFood(
    properties: Properties,
    private val healAmount: Float
): Item(properties) {

    override fun onItemRightClick(world: World, player: PlayerEntity, handIn: Hand): ActionResult<ItemStack> = player.getHeldItem(handIn).let { stack ->
        if (player.health >= player.maxHealth) return ActionResult.newResult(ActionResultType.FAIL, stack)
        player.setActiveHand(handIn)
        ActionResult(ActionResultType.SUCCESS, stack)
    }

    /**
     * Only a player loses an item, taken through their inventory wrapper. Any other living entity
     * still heals. The passed stack is returned as is.
     */
    override fun onItemUseFinish(stack: ItemStack, worldIn: World, entityLiving: LivingEntity): ItemStack {
        (entityLiving as? PlayerEntity)?.let {
            InventoryUtils.consumeAmount(InvWrapper(it.inventory), stack, 1, true)
        }
        entityLiving.heal(healAmount)
        return stack
    }

    override fun getUseAction(stack: ItemStack): UseAction = UseAction.EAT

    override fun getUseDuration(stack: ItemStack): Int = 20

}
