// Stand-in for Forge 28 (net.minecraftforge.fml.event.server.FMLServerStartingEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.server;

public class FMLServerStartingEvent extends net.minecraftforge.eventbus.api.Event {
}
