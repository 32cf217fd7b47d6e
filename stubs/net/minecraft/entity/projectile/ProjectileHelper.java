// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.projectile.ProjectileHelper): a plain replacement holding only what the mod calls.
package net.minecraft.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public final class ProjectileHelper {
    private ProjectileHelper() { }

    public static RayTraceResult func_221267_a(Entity projectile, AxisAlignedBB box, Predicate<Entity> filter, RayTraceContext.BlockMode mode, boolean checkEntityCollision) {
        World world = projectile.field_70170_p;
        Vec3d motion = projectile.func_213322_ci();
        Vec3d start = projectile.func_213303_ch();
        Vec3d end = new Vec3d(start.field_72450_a + motion.field_72450_a, start.field_72448_b + motion.field_72448_b, start.field_72449_c + motion.field_72449_c);
        RayTraceResult result = world.func_217299_a(new RayTraceContext(start, end, mode, RayTraceContext.FluidMode.NONE, projectile));
        if (checkEntityCollision) {
            if (result.func_216346_c() != RayTraceResult.Type.MISS) end = result.func_216347_e();
            RayTraceResult entityResult = func_221271_a(world, projectile, start, end, box, filter);
            if (entityResult != null) result = entityResult;
        }
        return result;
    }

    public static EntityRayTraceResult func_221271_a(World world, Entity projectile, Vec3d start, Vec3d end, AxisAlignedBB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        Vec3d hitVec = null;
        for (Entity entity : world.func_217357_a(Entity.class, box)) {
            if (entity == projectile || !filter.test(entity)) continue;
            Vec3d point = intersect(entity, start, end);
            if (point == null) continue;
            double dx = point.field_72450_a - start.field_72450_a, dy = point.field_72448_b - start.field_72448_b, dz = point.field_72449_c - start.field_72449_c;
            double distance = dx * dx + dy * dy + dz * dz;
            if (distance < best) {
                best = distance;
                hit = entity;
                hitVec = point;
            }
        }
        return hit == null ? null : new EntityRayTraceResult(hit, hitVec);
    }

    /**
     * The hit box is built from the entity's position, width and height, grown by 0.3 on each
     * side. Minecraft instead grows the entity's own bounding box by 0.3 and ray-traces that box.
     */
    private static Vec3d intersect(Entity entity, Vec3d start, Vec3d end) {
        double half = entity.func_213311_cf() / 2.0D + 0.3D;
        double[] min = {entity.field_70165_t - half, entity.field_70163_u - 0.3D, entity.field_70161_v - half};
        double[] max = {entity.field_70165_t + half, entity.field_70163_u + entity.func_213302_cg() + 0.3D, entity.field_70161_v + half};
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] delta = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        double tMin = 0.0D, tMax = 1.0D;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9D) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) return null;
                continue;
            }
            double t1 = (min[axis] - from[axis]) / delta[axis], t2 = (max[axis] - from[axis]) / delta[axis];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) return null;
        }
        return new Vec3d(from[0] + delta[0] * tMin, from[1] + delta[1] * tMin, from[2] + delta[2] * tMin);
    }
}
