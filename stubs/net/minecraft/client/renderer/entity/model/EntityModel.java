// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.model.EntityModel): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.model;

public class EntityModel<T extends net.minecraft.entity.Entity> {
    public boolean field_217114_e;
    public void func_78088_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
    public void func_217111_a(EntityModel<T> model) { model.field_217114_e = field_217114_e; }
}
