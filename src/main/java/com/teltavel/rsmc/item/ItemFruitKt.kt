/*
 * Holds the message ItemFruit sends when the player has no water vial.
 */
@file:JvmName("ItemFruitKt")

package com.teltavel.rsmc.item

import net.minecraft.util.text.StringTextComponent

internal val NEED_WATER = StringTextComponent("You need a vial of water to do that!")
