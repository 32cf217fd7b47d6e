// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingSpawnEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.IWorld;

public class LivingSpawnEvent extends LivingEvent {
    private final IWorld world;
    private final double x;
    private final double y;
    private final double z;

    public LivingSpawnEvent(MobEntity entity, IWorld world, double x, double y, double z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public IWorld getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(MobEntity entity, IWorld world, double x, double y, double z) {
            super(entity, world, x, y, z);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
