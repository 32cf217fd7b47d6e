// Stand-in for Forge 28 (net.minecraftforge.client.event.ModelBakeEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class ModelBakeEvent extends net.minecraftforge.eventbus.api.Event {
}
