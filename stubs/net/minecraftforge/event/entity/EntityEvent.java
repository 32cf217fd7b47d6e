// Stand-in for Forge 28 (net.minecraftforge.event.entity.EntityEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
