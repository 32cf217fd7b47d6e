/*
 * Defines a pouch item that holds other items and can be opened from the main hand. Its contents
 * live in an item handler that each stack gets from PouchProvider, and its mass and value are read
 * from that handler. Using the pouch checks skill requirements first, then the hand, then that the
 * player carries exactly one matching pouch. Only after those checks does the server open a
 * ContainerItemInventory built by PouchContainerProvider. The constructor registers the item with
 * ItemMasses and ItemValues, so those registries consult this item for pouch stacks.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.ContainerItemInventory
import com.teltavel.rsmc.item.capability.PouchProvider
import com.teltavel.rsmc.item.data.mass.ItemMasses
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.InventoryUtils

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.fml.network.NetworkHooks
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.wrapper.InvWrapper

class ItemPouch(
    properties: Item.Properties,
    override val numberOfSlots: Int,
    val requirements: SkillRequirements,
    private val validityCheck: (ItemStack) -> Boolean
) : Item(properties), ItemInventoryProvider, ValueProvider, MassProvider {

    /**
     * Registers this item as both its own mass provider and its own value provider.
     */
    init {
        ItemMasses.setMass(this, this)
        ItemValues.setValueProvider(this, this)
    }

    /**
     * The pouch's contents count as accessible only while the inventory holds exactly one such
     * pouch.
     */
    override fun isItemAccessible(container: ItemStack, slot: Int, inv: IItemHandler) = InventoryUtils.getItemCount(inv, container, false) == 1

    /**
     * Whether a stack may go into a slot depends only on the predicate passed in; the slot index
     * is ignored.
     */
    override fun isItemValid(slot: Int, stack: ItemStack) = this.validityCheck.invoke(stack)

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {

        // Requirements are checked before the hand, so a player who fails them gets PASS rather
        // than FAIL even when using the off hand.
        val failure = this.requirements.getFailedRequirement(player)
        if (failure != null) {
            // The failure text is sent only on the client side.
            if (world.isRemote) {
                player.sendMessage(failure.failureText)
            }
            return ActionResult.newResult(ActionResultType.PASS, player.getHeldItem(hand))
        }

        val stack = player.getHeldItem(hand)
        if (hand != Hand.MAIN_HAND) {
            return ActionResult.newResult(ActionResultType.FAIL, stack)
        }
        val handler = InvWrapper(player.inventory)
        // For example, with two of this pouch in the inventory the count is 2, so nothing opens.
        if (InventoryUtils.getItemCount(handler, stack, false) != 1) {
            if (world.isRemote) {
                player.sendMessage(StringTextComponent("You are carrying too many of that type of pouch!"))
            }
            return ActionResult.newResult(ActionResultType.FAIL, stack)
        }
        // The menu is opened only on the server and only if the stack exposes an item handler. The
        // hand is written into the extra data sent with the open request. The result is SUCCESS on
        // both sides either way.
        stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent { handler ->
            if (!world.isRemote) {
                NetworkHooks.openGui(
                    player as ServerPlayerEntity,
                    PouchContainerProvider(this, hand),
                    { buffer -> buffer.writeEnumValue(hand) }
                )
            }
        }
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }

    /**
     * The capability provider attached to each pouch stack is a PouchProvider built from this
     * item.
     */
    override fun initCapabilities(stack: ItemStack, nbt: CompoundNBT?): ICapabilityProvider = PouchProvider(this)

    /**
     * Sums the mass of every slot's stack, so slots of 1.5 and 2.0 give 3.5. A stack without a
     * handler weighs 0.0.
     */
    override fun getMass(stack: ItemStack): Double {
        val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()
        if (handler != null) {
            var total = 0.0
            for (i in 0 until handler.slots) {
                val content = handler.getStackInSlot(i)
                total += content.getMass()
            }
            return total
        }
        return 0.0
    }

    /**
     * Sums the value of every slot's stack the same way, so slots worth 10 and 25 give 35. A stack
     * without a handler is worth 0.
     */
    override fun getValue(stack: ItemStack): Int {
        val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()
        if (handler != null) {
            var total = 0
            for (i in 0 until handler.slots) {
                val content = handler.getStackInSlot(i)
                total += content.getValue()
            }
            return total
        }
        return 0
    }

    /**
     * Looks up the held stack again when the menu is created, using the hand chosen at open time.
     */
    private class PouchContainerProvider(private val item: ItemPouch, private val hand: Hand) : INamedContainerProvider {
        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container? {
            val stack = playerEntity.getHeldItem(hand)
            val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()
            // Without an item handler no container is created and null is returned.
            if (handler != null) {
                return ContainerItemInventory(windowId, playerInventory, stack, handler, this.item)
            }
            return null
        }

        override fun func_145748_c_(): ITextComponent = this.item.func_200296_o()
    }

}
