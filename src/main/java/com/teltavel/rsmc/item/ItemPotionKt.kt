/*
 * Builds potion stacks in three steps: source item stacks are resolved to mixins and an
 * ingredient, those are blended into one color and summed potencies, and the result is written to
 * a new stack's tag. Each overload calls the next, and the tag keys written here are the ones
 * ItemPotion reads back.
 */
@file:JvmName("ItemPotionKt")

package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.skill.herblore.effects.PotionEffect

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * Keys that ItemPotion reads are internal; the color key is only written here.
 */
internal const val KEY_EFFECT = "effectName"
private const val KEY_COLOR = "color"
internal const val KEY_STATIC_POTENCY = "staticPotency"
internal const val KEY_DYNAMIC_POTENCY = "dynamicPotency"

/**
 * Weights for the color blend sum to 8, so the ingredient decides most of the hue.
 */
private const val COMPONENT_INGREDIENT: Int = 5
private const val COMPONENT_LIQUID: Int = 2
private const val COMPONENT_HERB: Int = 1
private const val COMPONENT_TOTAL: Int = COMPONENT_INGREDIENT + COMPONENT_LIQUID + COMPONENT_HERB

/**
 * Make a new potion from potion items with no NBT data
 */
fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack, item: Item): ItemStack {
    // Any stack that is not a recognised liquid, herb or ingredient yields the empty stack.
    val liquidItem = getLiquid(liquid) ?: return ItemStack.field_190927_a
    val herbItem = getHerb(herb) ?: return ItemStack.field_190927_a
    val ingredientItem = getIngredient(ingredient) ?: return ItemStack.field_190927_a

    val potion = makePotion(liquidItem, herbItem, ingredientItem, item)
    // Registry names of the source items are kept so ItemPotion.getValue can price the potion
    // later.
    potion.func_196082_o().apply {
        func_74778_a("liquid", liquid.func_77973_b().registryName.toString())
        func_74778_a("herb", herb.func_77973_b().registryName.toString())
        func_74778_a("ingredient", ingredient.func_77973_b().registryName.toString())
    }
    return potion
}

/**
 * Make a potion from a liquid mixin, herb mixin and ingredient
 */
fun makePotion(liquid: PotionMixin, herb: PotionMixin, ingredient: PotionIngredient, item: Item): ItemStack {
    val liquidColor = liquid.color
    val herbColor = herb.color
    val ingredientColor = ingredient.color

    // Each channel is a weighted mean: an ingredient red of 255 with liquid and herb red of 0
    // gives 255 * 5 / 8 = 159, truncated by integer division.
    val combinedColor = (ingredientColor shr 16 and 0xff) * COMPONENT_INGREDIENT +
        (liquidColor shr 16 and 0xff) * COMPONENT_LIQUID +
        (herbColor shr 16 and 0xff) * COMPONENT_HERB

    val combinedR = combinedColor / COMPONENT_TOTAL

    val combinedColorG = (ingredientColor shr 8 and 0xff) * COMPONENT_INGREDIENT +
        (liquidColor shr 8 and 0xff) * COMPONENT_LIQUID +
        (herbColor shr 8 and 0xff) * COMPONENT_HERB

    val combinedG = (combinedColorG) / COMPONENT_TOTAL

    val combinedColorB = (ingredientColor and 0xff) * COMPONENT_INGREDIENT +
        (liquidColor and 0xff) * COMPONENT_LIQUID +
        (herbColor and 0xff) * COMPONENT_HERB

    // Only the low 24 bits are rebuilt, so any alpha byte in the inputs is dropped.
    val combined = combinedR shl 16 or
        (combinedG shl 8) or
        (combinedColorB / COMPONENT_TOTAL)

    // The ingredient supplies only the effect and its share of the color; potency is the sum of
    // liquid and herb.
    return makePotion(
        ingredient.potionEffect,
        combined,
        item,
        liquid.staticPotency + herb.staticPotency,
        liquid.dynamicPotency + herb.dynamicPotency,
    )
}

/**
 * Make a potion with nbt data
 */
fun makePotion(
    effect: PotionEffect,
    color: Int,
    item: Item,
    staticP: Int,
    dynamicP: Double,
): ItemStack {
    val potion = ItemStack(item)
    potion.func_196082_o().apply {
        func_74778_a(KEY_EFFECT, effect.name)
        func_74768_a(KEY_COLOR, color)
        func_74768_a(KEY_STATIC_POTENCY, staticP)
        func_74780_a(KEY_DYNAMIC_POTENCY, dynamicP)
    }

    return potion
}
