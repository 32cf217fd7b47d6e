/*
 * Adapts a LivingEntity to the EntityWrapper API used by scripts, and sends damage, healing,
 * potion effects, held and worn items and head rotation directly to the wrapped entity. Each item
 * getter builds a new ItemWrapper around the stack the entity returns for that hand or slot. Each
 * setter passes the wrapper's stack back to the entity. The type flags are worked out again on
 * every read from the entity's class or its own queries.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.entity.AgeableEntity
import net.minecraft.entity.CreatureAttribute
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.monster.IMob
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.potion.EffectInstance
import net.minecraft.util.EntityDamageSource
import net.minecraft.util.Hand
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

open class LivingWrapper(private val livingEntity: LivingEntity) : EntityWrapper(livingEntity) {

    /**
     * PlayerWrapper overrides this list and adds a "player" entry, so a subclass adds its own tag.
     */
    override val tags: Array<String> = arrayOf("entity", "living")

    override fun damageItem(stack: ItemWrapper, amount: Int) {
        // The trailing empty lambda passes a no-op callback, so this wrapper adds no action of its
        // own to the damage call.
        stack.stack.func_222118_a(amount, this.livingEntity) {}
    }

    override fun heal(amount: Float) {
        this.livingEntity.func_70691_i(amount)
    }

    override fun hurt(source: EntityWrapper, type: String, amount: Float) {
        // The type string becomes the damage type, and the attacker is the entity inside the
        // source wrapper.
        this.livingEntity.func_70097_a(EntityDamageSource(type, source.entity), amount)
    }

    override fun hurtIndirect(source: EntityWrapper, trueSource: EntityWrapper, type: String, amount: Float, projectile: Boolean, magic: Boolean) {
        // source is the direct entity and trueSource the indirect one; both flags can be set on
        // the same hit, and they must be set before the source is applied.
        val src = IndirectEntityDamageSource(type, source.entity, trueSource.entity)
        if (projectile) {
            src.func_76349_b()
        }
        if (magic) {
            src.func_82726_p()
        }
        this.livingEntity.func_70097_a(src, amount)
    }

    override fun applyPotionEffect(id: String, duration: Int, amplifier: Int) {
        // An unknown registry id gives null here, and the call does nothing. For example,
        // "minecraft:speed" with duration 200 applies that effect, while an id that is not
        // registered is ignored.
        ForgeRegistries.POTIONS.getValue(ResourceLocation(id))?.let {
            livingEntity.func_195064_c(EffectInstance(it, duration, amplifier))
        }
    }

    /**
     * Every read and write goes to the entity's main hand; the setter hands over value.stack and
     * makes no copy here.
     */
    override var mainHand: ItemWrapper get() {
        return ItemWrapper(livingEntity.func_184586_b(Hand.MAIN_HAND))
    }

        set(value) {
        livingEntity.func_184611_a(Hand.MAIN_HAND, value.stack)
    }

    override var offHand: ItemWrapper get() {
        return ItemWrapper(livingEntity.func_184586_b(Hand.OFF_HAND))
    }

        set(value) {
        livingEntity.func_184611_a(Hand.OFF_HAND, value.stack)
    }

    /**
     * Armour properties address EquipmentSlotType slots, not Hand values: HEAD, CHEST, LEGS and
     * FEET back helmet, chest, legs and boots.
     */
    override var helmet: ItemWrapper get() {
        return ItemWrapper(livingEntity.func_184582_a(EquipmentSlotType.HEAD))
    }

        set(value) {
        livingEntity.func_184201_a(EquipmentSlotType.HEAD, value.stack)
    }

    override var chest: ItemWrapper get() {
        return ItemWrapper(livingEntity.func_184582_a(EquipmentSlotType.CHEST))
    }

        set(value) {
        livingEntity.func_184201_a(EquipmentSlotType.CHEST, value.stack)
    }

    override var legs: ItemWrapper get() {
        return ItemWrapper(livingEntity.func_184582_a(EquipmentSlotType.LEGS))
    }

        set(value) {
        livingEntity.func_184201_a(EquipmentSlotType.LEGS, value.stack)
    }

    override var boots: ItemWrapper get() {
        return ItemWrapper(livingEntity.func_184582_a(EquipmentSlotType.FEET))
    }

        set(value) {
        livingEntity.func_184201_a(EquipmentSlotType.FEET, value.stack)
    }

    /**
     * Reads take the head yaw field directly, but writes go through the entity's method and do not
     * assign the field.
     */
    override var rotationYawHead: Float get() {
        return livingEntity.field_70759_as
    }

        set(value) {
        livingEntity.func_70034_d(value)
    }

    /**
     * Passive only means the class extends AgeableEntity, and it is computed apart from isHostile.
     */
    override val isPassive: Boolean get() {
        return livingEntity is AgeableEntity
    }

    /**
     * This is a type test only: monsters such as zombies are hostile, while animals and villagers
     * are not.
     */
    override val isHostile: Boolean get() {
        return livingEntity is IMob
    }

    override val isUndead: Boolean get() {
        return livingEntity.func_70662_br()
    }

    override val isArthropod: Boolean get() {
        // True only when the creature attribute equals this one CreatureAttribute constant.
        return livingEntity.func_70668_bt() == CreatureAttribute.field_223224_c_
    }

}
