// Stand-in for Minecraft 1.14.4 (net.minecraft.item.UseAction): a plain replacement holding only what the mod calls.
package net.minecraft.item;

public enum UseAction {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW;
}
