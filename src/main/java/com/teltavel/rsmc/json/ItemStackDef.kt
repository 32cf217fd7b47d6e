/*
 * Resolves id through the Forge item registry every time itemStack is read, and gives
 * ItemStack.field_190927_a when no item is registered under it.
 */
package com.teltavel.rsmc.json

import com.google.gson.JsonObject
import net.minecraft.item.ItemStack
import net.minecraft.nbt.JsonToNBT
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class ItemStackDef(val id: String, val size: Int? = 1, val tag: JsonObject? = null) {
    val itemStack: ItemStack get() {
        val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(id))
        if (item != null) {
            // A null size falls back to a count of 1, the same as the constructor default.
            val stack = ItemStack(item, size ?: 1)
            val nbt = tag?.let { JsonToNBT.func_180713_a(it.toString()) }
            stack.func_77982_d(nbt)
            return stack
        }
        return ItemStack.field_190927_a
    }
}
