// Stand-in for Forge 28 (net.minecraftforge.event.world.BlockEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.world;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    public static class BreakEvent extends BlockEvent {
    }
    public static class EntityPlaceEvent extends BlockEvent {
    }
    public static class HarvestDropsEvent extends BlockEvent {
    }
}
