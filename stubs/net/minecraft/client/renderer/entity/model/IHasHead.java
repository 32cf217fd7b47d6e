// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.model.IHasHead): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.model;

public interface IHasHead {
    void func_217142_c(float scale);
}
