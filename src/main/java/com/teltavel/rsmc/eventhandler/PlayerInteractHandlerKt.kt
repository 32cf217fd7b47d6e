/*
 * Fixed messages the hammer handler sends when nothing can be built or nails run out.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.util.text.StringTextComponent

internal val NO_BLOCKS_FOUND = StringTextComponent("There are no Construction blocks here!")

internal val NEED_NAILS = StringTextComponent("You don't have enough nails to build!")
