// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.layers.LayerRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.util.ResourceLocation;

public abstract class LayerRenderer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> {
    protected static final ResourceLocation ENCHANTED_ITEM_GLINT_RES = new ResourceLocation("textures/misc/enchanted_item_glint.png");
    private final IEntityRenderer<T, M> field_215335_a;
    public LayerRenderer(IEntityRenderer<T, M> entityRenderer) { this.field_215335_a = entityRenderer; }
    public M func_215332_c() { return field_215335_a.func_217764_d(); }
    public void func_215333_a(ResourceLocation location) { field_215335_a.func_215334_a(location); }
    public abstract void func_212842_a_(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);
    public abstract boolean func_177142_b();
}
