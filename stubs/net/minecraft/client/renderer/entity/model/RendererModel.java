// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.model.RendererModel): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.model;

public class RendererModel {
    public boolean field_78806_j = true;
    public RendererModel() {}
    public void func_78785_a(float scale) {}
    public void func_78794_c(float scale) {}
}
