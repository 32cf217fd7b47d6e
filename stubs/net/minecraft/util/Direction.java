// Stand-in for Minecraft 1.14.4 (net.minecraft.util.Direction): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public enum Direction {
    ;
}
