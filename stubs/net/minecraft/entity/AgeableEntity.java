// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.AgeableEntity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public abstract class AgeableEntity extends CreatureEntity {
}
