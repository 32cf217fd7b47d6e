// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.RayTraceResult): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    protected final Vec3d field_216355_a;
    protected RayTraceResult(Vec3d hitVec) { field_216355_a = hitVec; }
    public Vec3d func_216347_e() { return field_216355_a; }
    public Vec3d getHitVec() { return func_216347_e(); }
    public abstract Type func_216346_c();
    public Type getType() { return func_216346_c(); }
    public enum Type { MISS, BLOCK, ENTITY }
}
