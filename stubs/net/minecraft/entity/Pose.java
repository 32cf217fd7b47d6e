// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.Pose): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public enum Pose {
    STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, SNEAKING, DYING
}
