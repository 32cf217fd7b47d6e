// Stand-in for Forge 28 (net.minecraftforge.event.entity.EntityJoinWorldEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

public class EntityJoinWorldEvent extends EntityEvent {
}
