// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.projectile.AbstractArrowEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity.projectile;

public abstract class AbstractArrowEntity extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile {
    public enum PickupStatus {
        ;
    }
}
