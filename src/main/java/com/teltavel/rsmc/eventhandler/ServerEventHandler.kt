/*
 * Hooks the mod's command registration into server startup by passing the starting server's
 * command dispatcher to RSMCCommands.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.command.RSMCCommands
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.server.FMLServerStartingEvent

object ServerEventHandler {

    /** Registers the mod's commands with the server. */
    @SubscribeEvent
    fun serverStarting(event: FMLServerStartingEvent) {
        RSMCCommands.register(event.commandDispatcher)
    }
}
