// Stand-in for Minecraft 1.14.4 (net.minecraft.state.properties.AttachFace): a plain replacement holding only what the mod calls.
package net.minecraft.state.properties;

public enum AttachFace {
    FLOOR, WALL, CEILING
}
