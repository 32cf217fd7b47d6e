// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.LivingEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public abstract class LivingEntity extends Entity {
}
