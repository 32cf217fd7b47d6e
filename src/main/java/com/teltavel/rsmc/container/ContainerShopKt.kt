/*
 * Holds the shop's player-facing messages and its buy and sell price multipliers applied to item
 * value.
 */
@file:JvmName("ContainerShopKt")

package com.teltavel.rsmc.container

import net.minecraft.util.text.StringTextComponent

internal val CANT_AFFORD = StringTextComponent("You can't afford that!")

internal val CANT_SELL = StringTextComponent("You can't sell that here!")

const val SHOP_BUY_MULTIPLIER = 1.5

const val SHOP_SELL_MULTIPLIER = 0.5
