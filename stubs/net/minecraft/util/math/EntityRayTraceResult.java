// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.EntityRayTraceResult): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;
    public EntityRayTraceResult(Entity e) { this(e, new Vec3d(e.field_70165_t, e.field_70163_u, e.field_70161_v)); }
    public EntityRayTraceResult(Entity e, Vec3d hit) { super(hit); entity = e; }
    public Entity func_216348_a() { return entity; }
    public Entity getEntity() { return func_216348_a(); }
    public Type func_216346_c() { return Type.ENTITY; }
}
