// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.HeadLayer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;

public class HeadLayer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T> & net.minecraft.client.renderer.entity.model.IHasHead> extends LayerRenderer<T, M> {
    public HeadLayer(IEntityRenderer<T, M> renderer) { super(renderer); }
    /**
     * Empty here; Minecraft's draws the head-slot item, such as a skull.
     */
    public void func_212842_a_(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
    public boolean func_177142_b() { return false; }
}
