// Stand-in for Forge 28 (net.minecraftforge.items.CapabilityItemHandler): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

public class CapabilityItemHandler {
}
