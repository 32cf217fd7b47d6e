/*
 * Keeps three process-wide registries keyed by Item, for weapon details, equipment details and
 * item stats. The infix add functions fill them, and the matching ItemStack properties read them
 * back through the stack's func_77973_b item, so every stack of one item shares a single entry.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.equipmentdetail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.ItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

private val equipment = HashMap<Item, EquipmentDetails>()
private val weapons = HashMap<Item, WeaponDetails>()
private val stats = HashMap<Item, ItemStats>()

/**
 * Registering an item again replaces its earlier details rather than failing.
 */
infix fun Item.addWeaponDetails(details: WeaponDetails) {
    weapons[this] = details
}

/**
 * Null when the stack's item was never registered.
 */
val ItemStack.weaponDetails: WeaponDetails?
    get() = weapons[func_77973_b()]

infix fun Item.addEquipmentDetails(details: EquipmentDetails) {
    equipment[this] = details
}

val ItemStack.equipmentDetails: EquipmentDetails?
    get() = equipment[func_77973_b()]

infix fun Item.addItemStats(itemStats: ItemStats) {
    stats[this] = itemStats
}

val ItemStack.itemStats: ItemStats?
    get() = stats[func_77973_b()]

// The function forms some callers use for the three lookups above.
@JvmName("weaponDetailsOf") fun getWeaponDetails(stack: ItemStack) = stack.weaponDetails
/**
 * The JvmName annotations are needed because these functions and the extension property getters
 * would otherwise compile to the same static getWeaponDetails(ItemStack) style signatures and
 * clash on the JVM.
 */
@JvmName("weaponDetailsOfStack") fun ItemStack.getWeaponDetails() = weaponDetails
@JvmName("equipmentDetailsOf") fun getEquipmentDetails(stack: ItemStack) = stack.equipmentDetails
@JvmName("equipmentDetailsOfStack") fun ItemStack.getEquipmentDetails() = equipmentDetails
@JvmName("itemStatsOfStack") fun ItemStack.getItemStats() = itemStats
