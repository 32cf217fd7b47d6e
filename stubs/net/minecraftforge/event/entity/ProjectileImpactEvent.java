// Stand-in for Forge 28 (net.minecraftforge.event.entity.ProjectileImpactEvent): a plain replacement holding only what the host posts.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;

public class ProjectileImpactEvent extends EntityEvent {
    private final RayTraceResult ray;

    public ProjectileImpactEvent(Entity entity, RayTraceResult ray) { super(entity); this.ray = ray; }
    public RayTraceResult getRayTraceResult() { return ray; }
    @Override public boolean isCancelable() { return true; }
}
