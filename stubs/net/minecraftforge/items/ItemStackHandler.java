// Stand-in for Forge 28 (net.minecraftforge.items.ItemStackHandler): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

public class ItemStackHandler implements IItemHandlerModifiable {
}
