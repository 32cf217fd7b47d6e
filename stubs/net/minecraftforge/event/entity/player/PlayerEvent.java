// Stand-in for Forge 28 (net.minecraftforge.event.entity.player.PlayerEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public static class BreakSpeed extends PlayerEvent {
    }
    public static class PlayerLoggedInEvent extends PlayerEvent {
    }
    public static class PlayerRespawnEvent extends PlayerEvent {
    }
}
