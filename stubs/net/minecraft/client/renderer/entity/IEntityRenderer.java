// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.IEntityRenderer): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

public interface IEntityRenderer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> {
    M func_217764_d();
    void func_215334_a(ResourceLocation location);
}
