/*
 * Holds an owner's extra equipment slots and chosen fighting style, and sums the item bonuses for
 * a skill. The total covers worn armour, held weapons and the extra slots. getTotalWorn reads the
 * entity's armour and hands at call time and the extra slots from inventory. writeToNBT and
 * readFromNBT must agree on the "equipment" and "fightingStyle" keys.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryEquipment
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.getItemStats
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Hand

class Equipment(parent: RSMCData) {
    val inventory = InventoryEquipment(parent)

    var fightingStyle: FightingStyle = FightingStyles.controlled

    fun getTotalWorn(entity: LivingEntity, skill: SkillBase): Int {
        val mainHandStack = entity.func_184586_b(Hand.MAIN_HAND)

        // A held stack counts only if its weapon details accept it for that hand. Otherwise the
        // empty ItemStack is summed in its place.
        val mainHand = if (mainHandStack.getWeaponDetails()?.isValidFor(mainHandStack, Hand.MAIN_HAND) == true) {
            mainHandStack
        } else {
            ItemStack.field_190927_a
        }

        val offHandStack = entity.func_184586_b(Hand.OFF_HAND)

        val offHand = if (offHandStack.getWeaponDetails()?.isValidFor(offHandStack, Hand.OFF_HAND) == true) {
            offHandStack
        } else {
            ItemStack.field_190927_a
        }

        var sum = 0
        listOf(
            entity.func_184582_a(EquipmentSlotType.HEAD),
            entity.func_184582_a(EquipmentSlotType.CHEST),
            entity.func_184582_a(EquipmentSlotType.LEGS),
            entity.func_184582_a(EquipmentSlotType.FEET),
            mainHand,
            offHand,
            inventory.cape,
            inventory.gloves,
            inventory.neck,
            inventory.hand,
            inventory.ammo
        ).forEach {stack ->
            sum += stack.getItemStats()?.let {it[skill, stack]} ?: 0
        }
        return sum
    }

    fun writeToNBT(nbt: CompoundNBT) {
        val tag = CompoundNBT()
        inventory.write(tag)
        nbt.func_218657_a("equipment", tag)
        nbt.func_74778_a("fightingStyle", fightingStyle.name)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        inventory.read(nbt.func_74775_l("equipment"))
        // The style is looked up by the name that writeToNBT stored.
        fightingStyle = FightingStyles.getFightingStyle(nbt.func_74779_i("fightingStyle"))
    }

    private fun <T> writeToNBT(nbt: CompoundNBT, t: T, key: String, write: T.(CompoundNBT) -> Unit) {
        val tag = CompoundNBT()
        write.invoke(t, tag)
        nbt.func_218657_a(key, tag)
    }

    fun cycleFightingStyle(direction: Int) {
        // The new style comes from FightingStyle.cycle, which receives the direction unchanged.
        fightingStyle = fightingStyle.cycle(direction)
    }
}
