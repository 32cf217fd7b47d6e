// Stand-in for Forge 28 (net.minecraftforge.eventbus.api.EventPriority): a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
