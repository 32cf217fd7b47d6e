// Stand-in for Forge 28 (net.minecraftforge.event.entity.player.EntityItemPickupEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

public class EntityItemPickupEvent extends PlayerEvent {
}
