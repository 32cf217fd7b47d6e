// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingSpawnEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingSpawnEvent extends LivingEvent {
    public static class SpecialSpawn extends LivingSpawnEvent {
    }
}
