// Stand-in for Minecraft 1.14.4 (net.minecraft.item.ItemGroup): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public abstract class ItemGroup {
}
