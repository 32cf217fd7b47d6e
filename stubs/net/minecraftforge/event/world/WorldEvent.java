// Stand-in for Forge 28 (net.minecraftforge.event.world.WorldEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.world;

public class WorldEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Load extends WorldEvent {
    }
    public static class Save extends WorldEvent {
    }
    public static class Unload extends WorldEvent {
    }
}
