// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.Entity): a plain replacement holding only what the mod calls.
package net.minecraft.entity;

public abstract class Entity {
}
