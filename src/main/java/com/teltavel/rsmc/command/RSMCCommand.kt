package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource

/**
 * A server command; RSMCCommands registers each one when the server starts.
 */
interface RSMCCommand {
    fun register(dispatcher: CommandDispatcher<CommandSource>)
}
