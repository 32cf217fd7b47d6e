// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingDropsEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent extends LivingEvent {
}
