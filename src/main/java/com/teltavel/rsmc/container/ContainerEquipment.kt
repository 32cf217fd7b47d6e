/*
 * Builds the equipment screen's container from ten gear slots, a slot mirroring a hotbar item, the
 * player's inventory slots and two buttons that step the fighting style. Cape, gloves, neck, hand
 * and ammo slots live in the Equipment inventory, while feet, legs, body, head and shield slots
 * are backed by the player inventory. Each gear slot accepts a stack only if both its item-type
 * test and the player's equip requirements pass. Shift-clicks route stacks between gear slots and
 * player slots by container index, and slot clicks intercept the buttons before normal click
 * handling runs.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.SLOT_AMMO
import com.teltavel.rsmc.container.inventory.SLOT_BODY
import com.teltavel.rsmc.container.inventory.SLOT_CAPE
import com.teltavel.rsmc.container.inventory.SLOT_FEET
import com.teltavel.rsmc.container.inventory.SLOT_GLOVES
import com.teltavel.rsmc.container.inventory.SLOT_HAND
import com.teltavel.rsmc.container.inventory.SLOT_HEAD
import com.teltavel.rsmc.container.inventory.SLOT_LEGS
import com.teltavel.rsmc.container.inventory.SLOT_NECK
import com.teltavel.rsmc.container.inventory.SLOT_SHIELD
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.data.Equipment
import com.teltavel.rsmc.item.Ammunition
import com.teltavel.rsmc.item.CapeProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getWeaponDetails

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

class ContainerEquipment(
    windowId: Int,
    private val playerInventory: PlayerInventory,
    val equipment: Equipment
) : Container(ContainerRegistry.equipment, windowId) {

    /**
     * Both buttons sit on the equipment inventory at indices -1 and -2 and are reached only
     * through the click override below, which runs their action instead of moving items.
     */
    private val fightingStylePrev = SlotButton(equipment.inventory, -1, 8, 133) { equipment.cycleFightingStyle(-1) }
    private val fightingStyleNext = SlotButton(equipment.inventory, -2, 152, 133) { equipment.cycleFightingStyle(1) }

    /**
     * Items with no equipment details, or whose details give no requirements, are allowed;
     * otherwise the requirements are checked against the player that owns the inventory.
     */
    private fun getCanAccess(stack: ItemStack): Boolean {
        val requirements = getEquipmentDetails(stack)?.getEquipRequirements(stack)
        return requirements?.canAccess(playerInventory.field_70458_d) ?: true
    }

    /**
     * Slots get container indices in the order they are added: gear slots take 0 to 9, the visual
     * slot 10, player slots start at 11 and the two buttons come last. The quick-move ranges below
     * depend on this order.
     */
    private fun initSlots() {
        func_75146_a(SlotTextured(equipment.inventory, SLOT_CAPE, 8, 38, "rsmc:item/item_empty_armor_slot_cape", 1) {
            isCape(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(equipment.inventory, SLOT_GLOVES, 56, 110, "rsmc:item/item_empty_armor_slot_gloves", 1) {
            isGloves(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(equipment.inventory, SLOT_NECK, 32, 38, "rsmc:item/item_empty_armor_slot_neck", 1) {
            isNeck(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(equipment.inventory, SLOT_HAND, 8, 62, "rsmc:item/item_empty_armor_slot_hand", 1) {
            isHand(it) && getCanAccess(it)
        })
        // Ammo is the only gear slot holding up to 64 items; every other gear slot holds one.
        func_75146_a(SlotTextured(equipment.inventory, SLOT_AMMO, 56, 38, "rsmc:item/item_empty_armor_slot_ammo", 64) {
            isAmmo(it) && getCanAccess(it)
        })

        // From here the gear slots index into the player inventory rather than the equipment
        // inventory and use the vanilla armour icons.
        func_75146_a(SlotTextured(playerInventory, SLOT_FEET, 32, 110, "item/empty_armor_slot_boots", 1) {
            isFeet(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(playerInventory, SLOT_LEGS, 32, 86, "item/empty_armor_slot_leggings", 1) {
            isLegs(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(playerInventory, SLOT_BODY, 32, 62, "item/empty_armor_slot_chestplate", 1) {
            isBody(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(playerInventory, SLOT_HEAD, 32, 14, "item/empty_armor_slot_helmet", 1) {
            isHelm(it) && getCanAccess(it)
        })
        func_75146_a(SlotTextured(playerInventory, SLOT_SHIELD, 56, 62, "item/empty_armor_slot_shield", 1) {
            isShield(it) && getCanAccess(it)
        })
        // Shows the player inventory slot at the hotbar index that is selected when this container
        // is built.
        func_75146_a(SlotVisual(playerInventory, playerInventory.field_70461_c, 8, 110))

        addPlayerSlots(playerInventory, 8, 162, ::func_75146_a)

        func_75146_a(fightingStylePrev)
        func_75146_a(fightingStyleNext)

        // Runs the change sync once, after every slot exists.
        func_75142_b()
    }

    init {
        initSlots()
    }

    /**
     * Icon, stack limit and acceptance test all come from the constructor, so one class serves
     * every gear slot; the default test accepts any stack.
     */
    private class SlotTextured(inv: IInventory, index: Int, x: Int, y: Int, private val texture: String, private val maxCount: Int, private val isValid: (ItemStack) -> Boolean = { true }) :
        Slot(inv, index, x, y) {
        override fun func_178171_c(): String? = texture
        override fun func_75219_a(): Int = maxCount
        override fun func_75214_a(stack: ItemStack): Boolean = isValid.invoke(stack)
    }

    /**
     * Always true, so the usual still-usable check never closes this container.
     */
    override fun func_75145_c(player: PlayerEntity): Boolean {
        return true
    }

    private fun isHelm(stack: ItemStack): Boolean {
        return stack.equipmentSlot == EquipmentSlotType.HEAD
    }

    private fun isBody(stack: ItemStack): Boolean {
        return stack.equipmentSlot == EquipmentSlotType.CHEST
    }

    private fun isLegs(stack: ItemStack): Boolean {
        return stack.equipmentSlot == EquipmentSlotType.LEGS
    }

    private fun isFeet(stack: ItemStack): Boolean {
        return stack.equipmentSlot == EquipmentSlotType.FEET
    }

    private fun isAmmo(stack: ItemStack): Boolean {
        return stack.func_77973_b() is Ammunition
    }

    private fun isNeck(stack: ItemStack): Boolean {
        return stack.func_77973_b() == ItemLibrary.item_necklace || stack.func_77973_b() == ItemLibrary.item_amulet
    }

    private fun isHand(stack: ItemStack): Boolean {
        return stack.func_77973_b() == ItemLibrary.item_ring || stack.func_77973_b() == ItemLibrary.item_bracelet
    }

    /**
     * A stack counts as a shield when its weapon details accept it in the off hand; a stack
     * without weapon details is refused.
     */
    private fun isShield(stack: ItemStack): Boolean {
        return getWeaponDetails(stack)?.isValidFor(stack, Hand.OFF_HAND) == true
    }

    /**
     * Gloves are matched by item identity against every metal kit's gauntlets, every leather kit's
     * vambrace and every gem kit's gloves.
     */
    private fun isGloves(stack: ItemStack): Boolean {
        return ItemLibrary.metalKits.any { stack.func_77973_b() == it.gauntlets } ||
                ItemLibrary.leatherKits.any { stack.func_77973_b() == it.vambrace } ||
                ItemLibrary.gemKits.any { stack.func_77973_b() == it.gloves }
    }

    private fun isCape(stack: ItemStack): Boolean {
        return stack.func_77973_b() is CapeProvider
    }

    /**
     * Merges the clicked stack into the other slot group and returns a copy of the stack as it was
     * before the move, or an empty stack if nothing moved. For example, shift-clicking an
     * equippable Ammunition stack of 64 from a player slot tries slots 0 to 9; if all 64 fit, the
     * source is emptied and the 64-item copy is returned.
     */
    override fun func_82846_b(player: PlayerEntity, index: Int): ItemStack {
        val fromSlot = func_75139_a(index)
        val fromStack = fromSlot.func_75211_c()
        if (fromStack.func_190926_b()) return ItemStack.field_190927_a
        val copy = fromStack.func_77946_l()

        // Equipment and armour slots move into the player inventory, everything else into the equipment slots
        when (index) {
            in 0..9 -> {
                // The end index is exclusive, so this covers container indices 11 to 46.
                if (!func_75135_a(fromStack, 11, 47, false)) {
                    return ItemStack.field_190927_a
                }
                fromSlot.func_75220_a(fromStack, copy)
            }
            else -> {
                // Only indices 0 to 9, so nothing is merged into the visual slot at 10.
                if (!func_75135_a(fromStack, 0, 10, false)) {
                    return ItemStack.field_190927_a
                }
                fromSlot.func_75220_a(fromStack, copy)
            }
        }

        // A fully moved stack leaves the source slot empty; a partial move only marks the slot as
        // changed.
        if (fromStack.func_190916_E() == 0) {
            fromSlot.func_75215_d(ItemStack.field_190927_a)
        } else {
            fromSlot.func_75218_e()
        }

        // An unchanged count means the merge found no room, so an empty stack is returned and no
        // take callback runs.
        if (fromStack.func_190916_E() == copy.func_190916_E()) {
            return ItemStack.field_190927_a
        }

        // The take callback runs only after at least one item has left the slot.
        fromSlot.func_190901_a(player, fromStack)
        return copy
    }

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        // -999 is a click outside the window
        if (slotId == -999) return super.func_184996_a(slotId, dragType, clickTypeIn, player)

        // Any other id outside the slot list returns an empty stack instead of failing on the slot
        // lookup.
        if (slotId < 0 || slotId >= field_75151_b.size) {
            return ItemStack.field_190927_a
        }

        val slot = func_75139_a(slotId)

        // Button slots run their action and use up the click, so no pickup or swap happens on
        // them.
        if (slot is SlotButton) {
            slot.onClick()
            return ItemStack.field_190927_a
        }

        // Quick-move and QUICK_CRAFT clicks are refused on any player inventory slot whose index
        // equals the selected hotbar index, which covers the visual slot created with that index.
        if (slot.field_75224_c == player.field_71071_by && slot.slotIndex == player.field_71071_by.field_70461_c && (clickTypeIn == ClickType.QUICK_MOVE || clickTypeIn == ClickType.QUICK_CRAFT)) {
            return ItemStack.field_190927_a
        }

        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }
}
