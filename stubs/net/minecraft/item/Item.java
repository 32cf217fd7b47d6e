// Stand-in for Minecraft 1.14.4 (net.minecraft.item.Item): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public class Item implements net.minecraft.util.IItemProvider {
    public static class Properties {
    }
}
