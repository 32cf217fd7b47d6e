// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.projectile.AbstractArrowEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile {
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) { super(type, world); }

    /**
     * The inaccuracy argument is ignored here, unlike Minecraft, which adds Gaussian spread to the
     * direction before scaling by velocity.
     */
    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length == 0.0D) length = 1.0D;
        func_213317_d(new Vec3d(x / length * velocity, y / length * velocity, z / length * velocity));
    }

    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;

        public static PickupStatus func_188795_a(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) ordinal = 0;
            return values()[ordinal];
        }
    }
}
