// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
    public static class LivingUpdateEvent extends LivingEvent {
    }
    public static class LivingJumpEvent extends LivingEvent {
    }
}
