// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.model.BipedModel): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.model;

public class BipedModel<T extends net.minecraft.entity.LivingEntity> extends EntityModel<T> implements IHasHead {
    public RendererModel field_78116_c = new RendererModel();
    public RendererModel field_178720_f = new RendererModel();
    public RendererModel field_78115_e = new RendererModel();
    public RendererModel field_178723_h = new RendererModel();
    public RendererModel field_178724_i = new RendererModel();
    public RendererModel field_178721_j = new RendererModel();
    public RendererModel field_178722_k = new RendererModel();
    public boolean field_78117_n;
    public BipedModel() { this(0.0F); }
    /**
     * modelSize is ignored here; Minecraft builds the head, body, arm and leg boxes inflated by
     * it.
     */
    public BipedModel(float modelSize) {}
    /**
     * Minecraft also copies both arm poses.
     */
    public void func_217148_a(BipedModel<T> model) {
        super.func_217111_a(model);
        model.field_78117_n = field_78117_n;
    }
    public void func_178719_a(boolean visible) {
        field_78116_c.field_78806_j = visible;
        field_178720_f.field_78806_j = visible;
        field_78115_e.field_78806_j = visible;
        field_178723_h.field_78806_j = visible;
        field_178724_i.field_78806_j = visible;
        field_178721_j.field_78806_j = visible;
        field_178722_k.field_78806_j = visible;
    }
    public void func_217142_c(float scale) { field_78116_c.func_78794_c(scale); }
}
