// Stand-in for Forge 28 (net.minecraftforge.event.entity.player.ItemTooltipEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent extends PlayerEvent {
}
