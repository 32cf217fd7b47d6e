// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.LivingRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

public abstract class LivingRenderer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
}
