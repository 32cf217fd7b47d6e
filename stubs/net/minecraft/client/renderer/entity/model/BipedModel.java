// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.model.BipedModel): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.model;

public class BipedModel<T extends net.minecraft.entity.LivingEntity> extends EntityModel<T> implements IHasHead {
}
