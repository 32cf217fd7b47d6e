// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.CreatureEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public abstract class CreatureEntity extends MobEntity {
}
