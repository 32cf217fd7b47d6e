// Stand-in for Minecraft 1.14.4 (net.minecraft.enchantment.Enchantment): a plain replacement holding only what the mod calls.
package net.minecraft.enchantment;

public abstract class Enchantment {
}
