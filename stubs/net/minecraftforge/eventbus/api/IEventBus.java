// Stand-in for Forge 28 (net.minecraftforge.eventbus.api.IEventBus): a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
