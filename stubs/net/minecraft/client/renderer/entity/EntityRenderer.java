// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.EntityRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends net.minecraft.entity.Entity> {
    protected final EntityRendererManager field_76990_c;
    protected float field_76989_e;
    protected EntityRenderer(EntityRendererManager renderManager) { this.field_76990_c = renderManager; }
    protected abstract ResourceLocation getEntityTexture(T entity);
    protected boolean func_180548_c(T entity) {
        ResourceLocation loc = getEntityTexture(entity);
        if (loc == null) return false;
        func_110776_a(loc);
        return true;
    }
    public void func_110776_a(ResourceLocation location) { field_76990_c.field_78724_e.func_110577_a(location); }
}
