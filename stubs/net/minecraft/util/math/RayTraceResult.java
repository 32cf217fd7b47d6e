// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.RayTraceResult): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    public enum Type {
        ;
    }
}
