// Stand-in for Minecraft 1.14.4 (net.minecraft.state.properties.StairsShape): a plain replacement holding only what the mod calls.
package net.minecraft.state.properties;

public enum StairsShape {
    STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT
}
