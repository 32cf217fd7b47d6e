// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingFallEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingFallEvent extends LivingEvent {
}
