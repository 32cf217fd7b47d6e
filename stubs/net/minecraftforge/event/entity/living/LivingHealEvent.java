// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingHealEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingHealEvent extends LivingEvent {
}
