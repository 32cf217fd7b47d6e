// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.BipedArmorLayer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;

public class BipedArmorLayer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.BipedModel<T>, A extends net.minecraft.client.renderer.entity.model.BipedModel<T>> extends LayerRenderer<T, M> {
    protected final A field_177189_c;
    protected final A field_177186_d;
    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A modelLeggings, A modelArmor) {
        super(renderer);
        this.field_177189_c = modelLeggings;
        this.field_177186_d = modelArmor;
    }
    /**
     * Empty here; Minecraft's draws each worn armour piece with the leggings or armour model.
     */
    public void func_212842_a_(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
    public boolean func_177142_b() { return false; }
}
