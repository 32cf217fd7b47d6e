// Stand-in for Minecraft 1.14.4 (net.minecraft.item.Items): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public class Items {
}
