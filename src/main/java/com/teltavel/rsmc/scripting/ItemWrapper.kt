/*
 * Wraps an ItemStack for scripts; every property reads or writes that same stack in place, so
 * changes show wherever the stack is held. The string constructors look the id up in the Forge
 * item registry and fall back to the empty stack when the lookup gives null.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue

import net.minecraft.item.ItemStack
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Wrapper of items
 */
class ItemWrapper(val stack: ItemStack) {
    companion object {
        private fun getItemStack(id: String): ItemStack {
            return getItemStack(id, 1)
        }

        private fun getItemStack(id: String, amt: Int): ItemStack {
            // Ids without a namespace are read as minecraft ones.
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(id)) ?: return ItemStack.EMPTY
            return ItemStack(item, amt)
        }
    }

    constructor(id: String): this(getItemStack(id))

    constructor(id: String, count: Int): this(getItemStack(id, count))

    val item
        get() = stack.item

    val itemId
        get() = item.registryName.toString()

    val maxDamage
        get() = stack.maxDamage

    val maxStackSize
        get() = stack.maxStackSize

    val isDamageable
        get() = stack.isDamageable

    val isEnchantable
        get() = stack.isEnchantable

    var damage
        get() = stack.damage
        set(value) {
            stack.setDamage(value)
        }

    var count
        get() = stack.count
        set(size) {
            stack.count = size
        }

    var value
        get() = getValue(stack)
        set(value) = setValue(stack, value)

    var displayName
        get() = stack.displayName.formattedText
        set(s) {
            stack.setDisplayName(StringTextComponent(s))
        }

    /**
     * Null when the stack has no tag; assigning null removes it.
     */
    var tagCompound
        get() = stack.tag?.let {
            NBTWrapper(it)
        }
        set(value) {
            stack.setTag(value?.nbt)
        }

    fun containsTag(tag: String): Boolean {
        // With getOrCreate, an unknown tag name yields false instead of failing.
        return ItemTags.getCollection().getOrCreate(ResourceLocation(tag)).contains(item)
    }

    fun addEnchantment(id: String, level: Int) {
        val enchantment = ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation(id)) ?: return

        // The id must be fully qualified: "sharpness" resolves, but its name is
        // "minecraft:sharpness", so nothing is added.
        if (enchantment.registryName.toString() != id) return

        stack.addEnchantment(enchantment, level)
    }
}
