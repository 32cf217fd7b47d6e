// Stand-in for Forge 28 (net.minecraftforge.event.ForgeEventFactory): a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
