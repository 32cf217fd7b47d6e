/*
 * Declares a private message for an insufficient Runecrafting level.
 */
package com.teltavel.rsmc.block

import net.minecraft.util.text.StringTextComponent

private val LOW_LEVEL = StringTextComponent("You need a higher Runecrafting level to craft these runes!")
