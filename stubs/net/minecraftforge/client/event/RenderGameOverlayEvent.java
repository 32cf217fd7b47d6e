// Stand-in for Forge 28 (net.minecraftforge.client.event.RenderGameOverlayEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Pre extends RenderGameOverlayEvent {
    }
    public enum ElementType {
        ;
    }
}
