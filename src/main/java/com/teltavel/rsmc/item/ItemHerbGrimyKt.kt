package com.teltavel.rsmc.item

import net.minecraft.util.text.StringTextComponent

/**
 * Message text for players whose Herblore level is too low.
 */
private val LOW_LEVEL: StringTextComponent = StringTextComponent("You need a higher Herblore level to clean this!")
