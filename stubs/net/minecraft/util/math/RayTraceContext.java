// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.RayTraceContext): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d start, end;
    /**
     * Never read in this stub; in Minecraft it picks the collision or outline shape that the ray
     * is tested against.
     */
    private final BlockMode blockMode;
    private final FluidMode fluidMode;
    private final Entity entity;
    public RayTraceContext(Vec3d start, Vec3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) { this.start = start; this.end = end; this.blockMode = blockMode; this.fluidMode = fluidMode; this.entity = entity; }
    public Vec3d func_222253_b() { return start; }
    public Vec3d func_222250_a() { return end; }
    public FluidMode getFluidMode() { return fluidMode; }
    public Entity getEntity() { return entity; }
    public enum BlockMode { COLLIDER, OUTLINE }
    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
