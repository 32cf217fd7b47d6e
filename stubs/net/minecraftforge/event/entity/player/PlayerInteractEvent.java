// Stand-in for Forge 28 (net.minecraftforge.event.entity.player.PlayerInteractEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends PlayerEvent {
    public static class EntityInteract extends PlayerInteractEvent {
    }
    public static class LeftClickBlock extends PlayerInteractEvent {
    }
    public static class RightClickItem extends PlayerInteractEvent {
    }
    public static class RightClickBlock extends PlayerInteractEvent {
    }
}
