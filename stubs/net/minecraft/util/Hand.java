// Stand-in for Minecraft 1.14.4 (net.minecraft.util.Hand): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND;
}
