// Stand-in for Forge 28 (net.minecraftforge.client.event.TextureStitchEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class TextureStitchEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Pre extends TextureStitchEvent {
    }
}
