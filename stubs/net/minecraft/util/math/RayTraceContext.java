// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.RayTraceContext): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public class RayTraceContext {
    public enum BlockMode {
        ;
    }
    public enum FluidMode {
        ;
    }
}
