// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.HeadLayer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

public class HeadLayer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T> & net.minecraft.client.renderer.entity.model.IHasHead> extends LayerRenderer<T, M> {
}
