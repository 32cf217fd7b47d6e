// Stand-in for Minecraft 1.14.4 (net.minecraft.item.IDyeableArmorItem): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public interface IDyeableArmorItem {
}
