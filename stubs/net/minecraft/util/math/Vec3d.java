// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.Vec3d): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class Vec3d {
}
