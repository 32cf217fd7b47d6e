// Stand-in for Forge 28 (net.minecraftforge.items.IItemHandlerModifiable): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
