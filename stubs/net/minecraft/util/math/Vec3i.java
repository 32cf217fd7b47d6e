// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.Vec3i): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    public int compareTo(Vec3i o) { return 0; }
}
