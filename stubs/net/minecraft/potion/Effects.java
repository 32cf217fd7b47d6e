// Stand-in for Minecraft 1.14.4 (net.minecraft.potion.Effects): a plain replacement holding only what the mod calls.
package net.minecraft.potion;

public class Effects {
}
