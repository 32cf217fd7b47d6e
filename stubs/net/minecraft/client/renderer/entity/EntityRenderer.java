// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.EntityRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.entity.Entity> {
}
