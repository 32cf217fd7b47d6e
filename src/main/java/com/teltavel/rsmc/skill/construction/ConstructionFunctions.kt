/*
 * Keeps a module-wide map from block to construction data. Each block is registered once, and
 * registration also adds an item guide entry under the data's category in the construction skill
 * guide. Lookups read the same map.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.block.Block
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent

private val dataMap = hashMapOf<Block, ConstructionData>()

fun Block.addConstruction(data: ConstructionData)
{
    // A second registration for the same block fails with IllegalArgumentException before the map
    // or guide changes.
    require(!dataMap.containsKey(this)) { "${block.registryName.toString()} is already registered" }

    dataMap[this] = data

    val stack = ItemStack(this)

    val level = data.requirements.level
    val message = StringTextComponent("You can now build with ").appendSibling(stack.displayName)
    val description = arrayOf(StringTextComponent("Able to build with ").appendSibling(stack.displayName))

    // The guide entry unlocks at the requirements' level.
    Skills.CONSTRUCTION.skillGuide.addGuide(ItemGuide(level, stack, message, *description), data.category)
}

val Block.construction: ConstructionData?
    get() = dataMap[this]

/**
 * Gives Java callers a static constructionOf(block) form of the extension property.
 */
@JvmName("constructionOf") fun getConstruction(block: Block) = block.construction

/**
 * Returns a snapshot set, so one data instance registered for two blocks appears once.
 */
val constructionData: Set<ConstructionData>
    get() = dataMap.values.toSet()
