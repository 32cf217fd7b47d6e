// Stand-in for Forge 28 (net.minecraftforge.client.event.ColorHandlerEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class ColorHandlerEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Item extends ColorHandlerEvent {
    }
    public static class Block extends ColorHandlerEvent {
    }
}
