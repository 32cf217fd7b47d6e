// Stand-in for Forge 28 (net.minecraftforge.event.RegistryEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

public class RegistryEvent<T> extends net.minecraftforge.eventbus.api.GenericEvent<T> {
}
