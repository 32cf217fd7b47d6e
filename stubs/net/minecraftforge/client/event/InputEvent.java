// Stand-in for Forge 28 (net.minecraftforge.client.event.InputEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
