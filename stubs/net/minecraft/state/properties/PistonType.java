// Stand-in for Minecraft 1.14.4 (net.minecraft.state.properties.PistonType): a plain replacement holding only what the mod calls.
package net.minecraft.state.properties;

public enum PistonType {
    DEFAULT, STICKY
}
