/*
 * Holds the chat message breakBlock sends when a block's stored owner isn't the breaking player.
 */
@file:JvmName("BlockEventHandlerKt")

package com.teltavel.rsmc.eventhandler

import net.minecraft.util.text.StringTextComponent

internal val NOT_YOUR_BLOCK = StringTextComponent("This belongs to someone else!")
