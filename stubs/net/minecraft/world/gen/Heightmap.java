// Stand-in for Minecraft 1.14.4 (net.minecraft.world.gen.Heightmap): a plain replacement holding only what the mod calls.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type { WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
