// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.BipedArmorLayer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

public class BipedArmorLayer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.BipedModel<T>, A extends net.minecraft.client.renderer.entity.model.BipedModel<T>> extends LayerRenderer<T, M> {
}
