/*
 * Armor item whose slot, base item and textures all come from constructor arguments. Equipping may
 * also require the stack's equipment details to grant access to the entity. Rendering uses one or
 * two texture layers, tinted by the item colour handler.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.combat.equipmentdetail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.getEquipmentDetails

import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemArmor(
    properties: Item.Properties,
    private val equipmentSlot: EquipmentSlotType,
    private val baseItem: Item,
    private val armorTexture: String,
    private val decorTexture: String
) : Item(properties), EquippableItem, DecoratableItem {

    override fun getBaseItem(stack: ItemStack): Item {
        return baseItem
    }

    override fun canEquip(stack: ItemStack, armorType: EquipmentSlotType, entity: Entity): Boolean {
        if (entity !is LivingEntity) {
            return super.canEquip(stack, armorType, entity)
        }

        val details: EquipmentDetails = stack.getEquipmentDetails() ?: return super.canEquip(stack, armorType, entity)
        // Elvis binds tighter than &&, so when the details exist but define no requirements the
        // left side becomes true and only the parent check decides.
        return details.getEquipRequirements(stack)?.canAccess(entity) ?: true && super.canEquip(
            stack,
            armorType,
            entity
        )
    }

    /**
     * The stack is ignored: every stack of this item reports the constructor slot.
     */
    override fun getEquipmentSlot(stack: ItemStack?): EquipmentSlotType? {
        return getEquipmentSlot()
    }

    override fun getEquipmentSlot(): EquipmentSlotType {
        return equipmentSlot
    }

    override fun getLayers(entity: LivingEntity, stack: ItemStack, slotIn: EquipmentSlotType): List<Pair<String, Int>> {
        val ret = arrayListOf<Pair<String, Int>>()

        val minecraft: Minecraft = Minecraft.func_71410_x()
        val itemColors = minecraft.itemColors

        // Tint index 0 colours the base armor texture at
        // "rsmc:textures/models/armor/<armorTexture>.png".
        val color: Int = itemColors.func_186728_a(stack, 0)
        ret.add(Pair("rsmc:textures/models/armor/" + armorTexture + ".png", color))

        val secondColor: Int = itemColors.func_186728_a(stack, 1)
        // The decor layer is added only when tint index 1 gives a different colour. When both
        // indexes return the same value, a single layer is rendered.
        if (secondColor != color) {
            ret.add(Pair("rsmc:textures/models/armor/" + decorTexture + ".png", secondColor))
        }

        return ret;
    }
}
