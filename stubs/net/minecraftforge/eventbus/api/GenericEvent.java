// Stand-in for Forge 28 (net.minecraftforge.eventbus.api.GenericEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
}
