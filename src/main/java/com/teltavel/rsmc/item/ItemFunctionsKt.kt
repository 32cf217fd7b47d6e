/*
 * Gives Kotlin extension properties and functions for item stacks and providers: stack creation,
 * trim colour, value, herblore lookups and mass. Each one delegates to the registries ItemValues,
 * HerbloreData and ItemMasses or to stack NBT. Plain functions with JvmName annotations repeat
 * these under fixed names for callers that use function forms.
 */
@file:JvmName("ItemFunctionsKt")

package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.mass.ItemMasses
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.enchantment.Enchantment
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraftforge.common.util.LazyOptional
import kotlin.math.ceil
import kotlin.math.pow

val IItemProvider.stack: ItemStack
    get() = ItemStack(this)

fun IItemProvider.stack(count: Int): ItemStack = ItemStack(this, count)

/**
 * The value lives in the "trimColor" NBT key. Setting it does nothing unless the item is a
 * DecoratableItem. Setting null removes the key.
 */
var ItemStack.trimColor: Int?
    get() = (tag?.takeIf { it.contains("trimColor") })?.getInt("trimColor")
    set(value) {
        if (item !is DecoratableItem) return
        if (value != null) this.getOrCreateTag().putInt("trimColor", value)
        else tag?.remove("trimColor")
    }

/**
 * Converts a LazyOptional to a nullable value: its content when present, otherwise null.
 */
fun <T> LazyOptional<T>.orNull(): T? {
    var ret: T? = null
    ifPresent { ret = it }
    return ret
}

var IItemProvider.value: Int
    get() = ItemValues.getItemValue(this)
    set(value) {
        ItemValues.setItemValue(this, value)
    }

/**
 * The value is the base value plus the enchantment value, scaled down by remaining durability with
 * integer division. For example, a full value of 100 with maxDamage 100 and damage 25 gives 100 *
 * 75 / 100 = 75.
 */
var ItemStack.value: Int
    get() {
        val fullValue = baseValue + enchantmentValue
        return if (isDamaged) fullValue * (maxDamage - damage) / maxDamage
        else fullValue
    }
    set(value) {
        // A positive value is stored in the "itemValue" key. Zero or less removes that key and
        // drops the whole tag if it is left empty.
        if (value > 0) {
            getOrCreateTag().putInt("itemValue", value)
        } else tag?.also {
            it.remove("itemValue")
            if (it.isEmpty) tag = null
        }
    }

private const val ENCHANTMENT_VALUE_BASE = 3000.0

/**
 * The rarer the enchantment, the larger the base: ceil(3000 / rarity weight). Each level adds a
 * factor of 5^((level-1)/9). A weight of 10 gives 300 at level 1 and 300 * 5 = 1500 at level 10.
 */
private fun calculateEnchantmentValue(enc: Enchantment, level: Int): Int =
    (ceil((ENCHANTMENT_VALUE_BASE / enc.rarity.weight)) * 5.0.pow((level - 1) / 9.0)).toInt()

private val ItemStack.baseValue: Int
    get() = ItemValues.getStackData(this)

private val ItemStack.enchantmentValue: Int
    get() {
        // A stack with no enchantments adds nothing to its value.
        if (!isEnchanted) return 0
        var encValue = 0
        val nbt = enchantmentTagList
        repeat(nbt.size) {
            val tag = nbt.getCompound(it)
            // Entries whose id matches no registered enchantment are skipped and add no value.
            Enchantment.getEnchantmentByID(tag.getInt("id"))?.let { e ->
                val level = tag.getInt("lvl")
                encValue += calculateEnchantmentValue(e, level)
            }
        }
        return encValue
    }

val ItemStack.ingredient: PotionIngredient?
    get() = HerbloreData.getIngredient(item)

val ItemStack.liquid: PotionMixin?
    get() = HerbloreData.getLiquid(item)

val ItemStack.herb: PotionMixin?
    get() = HerbloreData.getHerb(item)

fun Item.setMass(provider: MassProvider) {
    ItemMasses.setMass(this, provider)
}

val ItemStack.mass: Double
    get() = ItemMasses.getMass(this)

// Function forms of the extensions above, for the callers that use them.
@JvmName("stackOf")
fun IItemProvider.getStack(): ItemStack = stack

@JvmName("stackOfItem")
fun getStack(item: IItemProvider): ItemStack = item.stack

@JvmName("stackOfItem")
fun stack(item: IItemProvider, count: Int): ItemStack = item.stack(count)

@JvmName("valueOf")
fun IItemProvider.getValue(): Int = value

@JvmName("valueOf")
fun IItemProvider.setValue(value: Int) {
    this.value = value
}

@JvmName("valueOf")
fun ItemStack.getValue(): Int = value

@JvmName("valueOfItem")
fun getValue(item: IItemProvider): Int = item.value

@JvmName("valueOfStack")
fun getValue(stack: ItemStack): Int = stack.value

@JvmName("valueOfStack")
fun setValue(stack: ItemStack, value: Int) {
    stack.value = value
}

@JvmName("trimColorOf")
fun ItemStack.getTrimColor(): Int? = trimColor

@JvmName("ingredientOf")
fun ItemStack.getIngredient(): PotionIngredient? = ingredient

@JvmName("ingredientOfStack")
fun getIngredient(stack: ItemStack): PotionIngredient? = stack.ingredient

@JvmName("liquidOf")
fun ItemStack.getLiquid(): PotionMixin? = liquid

@JvmName("liquidOfStack")
fun getLiquid(stack: ItemStack): PotionMixin? = stack.liquid

@JvmName("herbOf")
fun ItemStack.getHerb(): PotionMixin? = herb

@JvmName("herbOfStack")
fun getHerb(stack: ItemStack): PotionMixin? = stack.herb

@JvmName("massOf")
fun ItemStack.getMass(): Double = mass

@JvmName("massOfItem")
fun setMass(item: Item, provider: MassProvider) {
    item.setMass(provider)
}
