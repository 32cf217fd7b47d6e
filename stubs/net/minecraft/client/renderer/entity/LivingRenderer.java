// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.LivingRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * Draws nothing here; Minecraft's renderer draws the model and each added layer.
 */
public abstract class LivingRenderer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    protected List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();
    public LivingRenderer(EntityRendererManager rendererManager, M model, float shadowSize) {
        super(rendererManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }
    public final boolean func_177094_a(LayerRenderer<T, M> layer) { return field_177097_h.add(layer); }
    public M func_217764_d() { return field_77045_g; }
    public void func_215334_a(ResourceLocation location) { func_110776_a(location); }
}
