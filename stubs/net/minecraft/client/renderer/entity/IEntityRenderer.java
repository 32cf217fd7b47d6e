// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.IEntityRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

public interface IEntityRenderer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> {
}
