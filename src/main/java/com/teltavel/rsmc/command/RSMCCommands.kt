/*
 * Keeps the RSMC commands in a list and registers each one with the given dispatcher, in list
 * order.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource

object RSMCCommands {
	private val commands = arrayListOf<RSMCCommand>(
		CommandTrimItem,
		CommandSetLevel
	)

	fun register(dispatcher: CommandDispatcher<CommandSource>) {
		commands.forEach {
			it.register(dispatcher)
		}
	}
}
