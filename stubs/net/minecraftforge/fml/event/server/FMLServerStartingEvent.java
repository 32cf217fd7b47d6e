// Stand-in for Forge 28 (net.minecraftforge.fml.event.server.FMLServerStartingEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.command.CommandSource;

public class FMLServerStartingEvent extends net.minecraftforge.eventbus.api.Event {
    private final CommandDispatcher<CommandSource> dispatcher;

    public FMLServerStartingEvent(CommandDispatcher<CommandSource> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<CommandSource> getCommandDispatcher() {
        return dispatcher;
    }
}
