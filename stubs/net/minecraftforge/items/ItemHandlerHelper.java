// Stand-in for Forge 28 (net.minecraftforge.items.ItemHandlerHelper): a plain replacement holding only what the mod calls.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
