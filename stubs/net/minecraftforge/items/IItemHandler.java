// Stand-in for Forge 28 (net.minecraftforge.items.IItemHandler): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

public interface IItemHandler {
}
