/*
 * Messages BlockLog shows when it refuses to light a fire.
 */
package com.teltavel.rsmc.block

import net.minecraft.util.text.StringTextComponent

val CANT_LIGHT_FIRE = StringTextComponent("You can't light a fire here!")
val FIRE_WAIT = StringTextComponent("You must wait before lighting another fire!")
